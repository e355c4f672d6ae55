/*
 * Abstract factory with only a static provide: callers pass the module, cart repository and
 * address use case already resolved, and provide returns the CartReviewPresenter built by the
 * module's provideCheckoutUseCase.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.usecase.CartAddressUseCase;
import app.cart.usecase.CartReviewPresenter;
import app.cart.usecase.PrescriptionCartRepository;

public abstract class ApiServiceFactory implements Factory<CartReviewPresenter> {
  public static CartReviewPresenter provide(CartUseCaseModule cartUseCaseModule,
      PrescriptionCartRepository repository, CartAddressUseCase addressUseCase) {

    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        cartUseCaseModule.provideCheckoutUseCase(repository, addressUseCase));
  }
}
