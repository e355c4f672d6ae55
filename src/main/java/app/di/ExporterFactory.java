/*
 * Static provide hands a CartRepository to
 * CartUseCaseModule.provideRemovePrescriptionFromCartUseCase and returns the
 * CartMedicationUseCase, throwing NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cart2.CartRepository;
import app.cart.usecase.CartMedicationUseCase;

public abstract class ExporterFactory implements Factory<CartMedicationUseCase> {
  public static CartMedicationUseCase provide(CartUseCaseModule cartUseCaseModule,
      CartRepository repository) {

    return Preconditions.checkNotNullFromProvides(
        cartUseCaseModule.provideRemovePrescriptionFromCartUseCase(repository));
  }
}
