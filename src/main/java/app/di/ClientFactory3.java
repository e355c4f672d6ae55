/*
 * Static provide turns a CartRepository into a CartLoadUseCase through the module's
 * provideUpdateCartUseCase, throwing NullPointerException if that returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import cart2.CartRepository;
import app.cart.usecase.CartLoadUseCase;

public abstract class ClientFactory3 implements Factory<CartLoadUseCase> {
  public static CartLoadUseCase provide(CartUseCaseModule cartUseCaseModule, CartRepository repository) {

    return Preconditions.checkNotNullFromProvides(
        cartUseCaseModule.provideUpdateCartUseCase(repository));
  }
}
