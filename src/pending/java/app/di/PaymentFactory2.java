package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import payment.BasePresenter2;

public abstract class PaymentFactory2 implements d_2 {
   /**
    * Static-only entry; provideBasePresenter2 builds the presenter.
    */
   public static BasePresenter2 providePayment(ProvidersModule instance, CheckoutActions actions) {
      return (BasePresenter2) g_2.d(instance.provideBasePresenter2(actions));
   }
}
