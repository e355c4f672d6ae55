package app.di;

import aq.d_2;
import aq.g_2;
import cart2.CartRepository;
import app.cart.usecase.CartMedicationUseCase;

/**
 * Abstract, no get(); provide passes the cart repository to
 * provideRemovePrescriptionFromCartUseCase.
 */
public abstract class ExporterFactory implements d_2<CartMedicationUseCase> {
  public static CartMedicationUseCase provide(CartUseCaseModule cartUseCaseModule,
      CartRepository repository) {

    return g_2.d(
        cartUseCaseModule.provideRemovePrescriptionFromCartUseCase(repository));
  }
}
