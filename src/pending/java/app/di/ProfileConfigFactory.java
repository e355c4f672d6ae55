package app.di;

import app.cart.usecase.CartUpdateUseCase;
import cart2.CartRepository;

/**
 * Returns CartUpdateUseCase from provideCartTotalUseCase. Call the static method directly.
 */
public abstract class ProfileConfigFactory implements aq.d_2 {
  public static CartUpdateUseCase provideProfileConfig(CartUseCaseModule instance,
      CartRepository repository) {
    return (CartUpdateUseCase) aq.g_2.d(instance.provideCartTotalUseCase(repository));
  }
}
