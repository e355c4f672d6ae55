/*
 * Turns CheckoutActions into a BaseReviewPaymentPresenter; the module's result is null-checked and
 * then cast, so a value of another type throws ClassCastException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import payment.BaseReviewPaymentPresenter;

public abstract class PaymentFactory2 implements Factory {
   /**
    * Static-only entry; provideReviewPaymentPresenterImpl builds the presenter.
    */
   public static BaseReviewPaymentPresenter providePayment(ProvidersModule instance, CheckoutActions actions) {
      return (BaseReviewPaymentPresenter) Preconditions.checkNotNullFromProvides(instance.provideReviewPaymentPresenterImpl(actions));
   }
}
