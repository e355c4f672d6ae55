package app.di;

import aq.d_2;
import aq.g_2;
import cart2.CartRepository;
import app.cart.usecase.CartLoadUseCase;

/**
 * Abstract, no get(); provide passes the cart repository to the module.
 */
public abstract class ClientFactory3 implements d_2<CartLoadUseCase> {
  public static CartLoadUseCase provide(CartUseCaseModule cartUseCaseModule, CartRepository repository) {

    return g_2.d(
        cartUseCaseModule.provideUpdateCartUseCase(repository));
  }
}
