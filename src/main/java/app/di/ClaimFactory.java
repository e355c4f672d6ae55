/*
 * Supplies a BasePresenter by passing PaymentInteractor, CheckoutActions and FeatureFlags, in that
 * order, to ProvidersModule.providePaymentPresenter. A null result throws NullPointerException.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import payment.BasePresenter;
import payment.PaymentInteractor;

public abstract class ClaimFactory implements dagger.internal.Factory {
  public static BasePresenter provideClaim(ProvidersModule instance, PaymentInteractor interactor,
      CheckoutActions actions, FeatureFlags flags) {
    return (BasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaymentPresenter(interactor, actions, flags));
  }
}
