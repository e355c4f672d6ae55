package app.di;

import prescription.refill.RefillRepository;
import app.cart.usecase.PrescriptionCartRepository;

/**
 * This class cannot be instantiated itself. The static method needs no instance and takes the cart
 * repository directly.
 */
public abstract class RepositoryFactory implements aq.d_2 {
  public static RefillRepository provideRepository(DomainModule instance,
      PrescriptionCartRepository cartRepository) {
    return (RefillRepository) aq.g_2.d(instance.providePrescriptionFilter(cartRepository));
  }
}
