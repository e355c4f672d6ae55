package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.cart.review.PaymentInteractorPresenter;

public abstract class PlanFactory2 implements d_2 {
   /**
    * Abstract, so callers use this static method rather than an instance.
    */
   public static PaymentInteractorPresenter providePlan(ProvidersModule instance, CheckoutActions actions) {
      return (PaymentInteractorPresenter) g_2.d(instance.providePaymentInteractorPresenter(actions));
   }
}
