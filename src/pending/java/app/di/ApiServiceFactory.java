package app.di;

import aq.d_2;
import aq.g_2;
import app.cart.usecase.CartAddressUseCase;
import app.cart.usecase.CartReviewPresenter;
import app.cart.usecase.PrescriptionCartRepository;

/**
 * Abstract, no get(); provide passes the repository, then the address use case, to
 * provideCheckoutUseCase.
 */
public abstract class ApiServiceFactory implements d_2<CartReviewPresenter> {
  public static CartReviewPresenter provide(CartUseCaseModule cartUseCaseModule,
      PrescriptionCartRepository repository, CartAddressUseCase addressUseCase) {

    return g_2.d(
        cartUseCaseModule.provideCheckoutUseCase(repository, addressUseCase));
  }
}
