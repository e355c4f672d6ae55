/*
 * Static helper that builds the PaymentInteractor from an AccountBalanceViewModel, a
 * PaymentMethodRepository and a ProfileRepository by calling
 * DomainModule.provideBillingCoordinator. It throws NullPointerException if that returns null.
 */
package app.di;

import account.balance.AccountBalanceViewModel;
import app.payment.savingscards.PaymentMethodRepository;
import app.profile2.ProfileRepository;

public abstract class ProvidesPaymentInteractorModule implements dagger.internal.Factory {
    public static payment.PaymentInteractor providePaymentInteractor(DomainModule module, AccountBalanceViewModel accountBalanceRepository, PaymentMethodRepository paymentRepository, ProfileRepository profileRepository2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBillingCoordinator(accountBalanceRepository, paymentRepository, profileRepository2));
    }
}
