/*
 * Supplies a PrescriptionsContract by passing a PrescriptionCartRepository to
 * DomainModule.providePrescriptionFilter. No cast is applied, and a null result is rejected with
 * NullPointerException.
 */
package app.di;

import prescription.refill.PrescriptionsContract;
import app.cart.usecase.PrescriptionCartRepository;

public abstract class RepositoryFactory implements dagger.internal.Factory {
  public static PrescriptionsContract provideRepository(DomainModule instance,
      PrescriptionCartRepository cartRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePrescriptionFilter(cartRepository));
  }
}
