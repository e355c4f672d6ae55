/*
 * Static helper that builds the SettingsInteractor via DomainModule.provideAccountSecurity from
 * six inputs: AccountBalanceViewModel, AddressStore, PaymentMethodRepository, ProfileRepository,
 * PatientSessionStore and FingerprintAuth, passed in that order. A null result throws
 * NullPointerException. Its product is an input ProvidesAccountSettingsModule takes.
 */
package app.di;

import app.address.data.AddressStore;
import account.balance.AccountBalanceViewModel;
import app.payment.savingscards.PaymentMethodRepository;
import app.profile2.ProfileRepository;

public abstract class ProvidesSettingsInteractorModule implements dagger.internal.Factory {
    public static app.settings.SettingsInteractor provideSettingsInteractor(DomainModule module, AccountBalanceViewModel accountBalanceRepository, AddressStore addressRepository, PaymentMethodRepository paymentRepository, ProfileRepository presenter, app.session.PatientSessionStore patientSessionManager, app.common.FingerprintAuth fingerprintManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccountSecurity(accountBalanceRepository, addressRepository, paymentRepository, presenter, patientSessionManager, fingerprintManager));
    }
}
