/*
 * Supplies a CartOrderUseCase by passing a CartRepository to
 * CartUseCaseModule.provideCartQuantityUseCase. A null result is rejected with
 * NullPointerException.
 */
package app.di;

import app.cart.usecase.CartOrderUseCase;
import cart2.CartRepository;

public abstract class ConfigFactory implements dagger.internal.Factory {
  public static CartOrderUseCase provideConfig(CartUseCaseModule instance,
      CartRepository repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartQuantityUseCase(repository));
  }
}
