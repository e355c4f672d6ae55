/*
 * Supplies a CartUpdateUseCase by passing a CartRepository to
 * CartUseCaseModule.provideCartTotalUseCase. A null result is rejected with NullPointerException.
 */
package app.di;

import app.cart.usecase.CartUpdateUseCase;
import cart2.CartRepository;

public abstract class ProfileConfigFactory implements dagger.internal.Factory {
  public static CartUpdateUseCase provideProfileConfig(CartUseCaseModule instance,
      CartRepository repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartTotalUseCase(repository));
  }
}
