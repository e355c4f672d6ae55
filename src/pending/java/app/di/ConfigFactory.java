package app.di;

import app.cart.usecase.CartOrderUseCase;
import cart2.CartRepository;

/**
 * Returns CartOrderUseCase from provideCartQuantityUseCase. The class itself cannot be
 * instantiated.
 */
public abstract class ConfigFactory implements aq.d_2 {
  public static CartOrderUseCase provideConfig(CartUseCaseModule instance,
      CartRepository repository) {
    return (CartOrderUseCase) aq.g_2.d(instance.provideCartQuantityUseCase(repository));
  }
}
