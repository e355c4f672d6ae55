/*
 * Turns a CartRepository into a CartAddressUseCase through
 * CartUseCaseModule.provideCartReviewUseCase, throwing NullPointerException when the module
 * returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.usecase.CartAddressUseCase;
import cart2.CartRepository;

public abstract class LoginAuthFactory implements Factory {
   public static CartAddressUseCase provideLoginAuth(CartUseCaseModule instance, CartRepository repository) {
      return Preconditions.checkNotNullFromProvides(instance.provideCartReviewUseCase(repository));
   }
}
