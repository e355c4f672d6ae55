/*
 * Supplies a PaymentMethodViewModel by passing CheckoutActions, then FeatureFlags, to
 * ProvidersModule.providePaymentMethodViewModel. A null result throws NullPointerException before
 * the cast.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.payment.PaymentMethodViewModel;

public abstract class PaymentMethodFactory implements dagger.internal.Factory {
  public static PaymentMethodViewModel providePaymentMethod(ProvidersModule instance,
      CheckoutActions actions, FeatureFlags flags) {
    return (PaymentMethodViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaymentMethodViewModel(actions, flags));
  }
}
