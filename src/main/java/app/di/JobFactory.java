/*
 * Obtains a DatePickerPresenter from ProvidersModule.provideRefillPaymentPresenter with
 * CheckoutActions, throwing NullPointerException if the module yields null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.cart.review.DatePickerPresenter;

public abstract class JobFactory implements Factory {
   public static DatePickerPresenter provideJob(ProvidersModule instance, CheckoutActions actions) {
      return (DatePickerPresenter) Preconditions.checkNotNullFromProvides(instance.provideRefillPaymentPresenter(actions));
   }
}
