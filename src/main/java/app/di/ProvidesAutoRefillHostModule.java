/*
 * Static helper that builds the AutoRefillHost from a PrescriptionCartRepository and a
 * CartAddRxUseCase through DomainModule.providePrescriptionCartManager, rejecting a null result
 * with NullPointerException.
 */
package app.di;

import app.cart.usecase.CartAddRxUseCase;
import app.cart.usecase.PrescriptionCartRepository;

public abstract class ProvidesAutoRefillHostModule implements dagger.internal.Factory {
    public static app.bottomsheet.AutoRefillHost provideAutoRefillHost(DomainModule module, PrescriptionCartRepository prescriptionRepository, CartAddRxUseCase userRepo) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionCartManager(prescriptionRepository, userRepo));
    }
}
