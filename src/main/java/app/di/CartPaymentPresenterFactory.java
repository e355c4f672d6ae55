/*
 * Hands CheckoutActions to ProvidersModule.providePaymentPresenterCart and returns the value as a
 * PaymentInteractorPresenter once checkNotNullFromProvides confirms it is not null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.cart.review.PaymentInteractorPresenter;

public abstract class CartPaymentPresenterFactory implements Factory {
   public static PaymentInteractorPresenter providePaymentPresenterCart(ProvidersModule instance, CheckoutActions actions) {
      return (PaymentInteractorPresenter) Preconditions.checkNotNullFromProvides(instance.providePaymentPresenterCart(actions));
   }
}
