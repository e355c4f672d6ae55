package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import payment.BasePresenter2;

public abstract class PaymentFactory2 implements Factory {
   /**
    * Static-only entry; provideBasePresenter2 builds the presenter.
    */
   public static BasePresenter2 providePayment(ProvidersModule instance, CheckoutActions actions) {
      return (BasePresenter2) Preconditions.checkNotNullFromProvides(instance.providePaymentPresenter2(actions));
   }
}
