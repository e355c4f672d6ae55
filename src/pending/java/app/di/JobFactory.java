package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.cart.review.DatePickerPresenter;

public abstract class JobFactory implements d_2 {
   /**
    * Actions go to provideDatePickerPresenter; the result is cast to DatePickerPresenter.
    */
   public static DatePickerPresenter provideJob(ProvidersModule instance, CheckoutActions actions) {
      return (DatePickerPresenter) g_2.d(instance.provideDatePickerPresenter(actions));
   }
}
