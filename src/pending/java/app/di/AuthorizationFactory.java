package app.di;

import aq.d_2;
import aq.g_2;
import app.cart.usecase.CartAddRxUseCase;
import cart2.CartRepository;

public abstract class AuthorizationFactory implements d_2 {
   /**
    * The repository goes to provideAddPrescriptionToCartUseCase; the result is cast to
    * CartAddRxUseCase.
    */
   public static CartAddRxUseCase provideAuthorization(CartUseCaseModule instance, CartRepository repository) {
      return (CartAddRxUseCase) g_2.d(instance.provideAddPrescriptionToCartUseCase(repository));
   }
}
