/*
 * Turns a CartRepository into a CartAddRxUseCase via
 * CartUseCaseModule.provideAddPrescriptionToCartUseCase, throwing NullPointerException if the
 * module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.usecase.CartAddRxUseCase;
import cart2.CartRepository;

public abstract class AuthorizationFactory implements Factory {
   public static CartAddRxUseCase provideAuthorization(CartUseCaseModule instance, CartRepository repository) {
      return Preconditions.checkNotNullFromProvides(instance.provideAddPrescriptionToCartUseCase(repository));
   }
}
