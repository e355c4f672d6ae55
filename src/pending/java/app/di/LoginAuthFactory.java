package app.di;

import aq.d_2;
import aq.g_2;
import app.cart.usecase.CartAddressUseCase;
import cart2.CartRepository;

public abstract class LoginAuthFactory implements d_2 {
   /**
    * The repository goes to provideCartReviewUseCase; the result is cast to CartAddressUseCase.
    */
   public static CartAddressUseCase provideLoginAuth(CartUseCaseModule instance, CartRepository repository) {
      return (CartAddressUseCase) g_2.d(instance.provideCartReviewUseCase(repository));
   }
}
