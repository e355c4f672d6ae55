package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.payment.PaymentMethodViewModel;

/**
 * Actions come before flags here, the reverse of AddressScreenFactory.
 */
public abstract class PaymentMethodFactory implements aq.d_2 {
  public static PaymentMethodViewModel providePaymentMethod(AppComponent instance,
      CheckoutActions actions, FeatureFlags flags) {
    return (PaymentMethodViewModel) aq.g_2.d(instance.providePaymentMethodViewModel(actions, flags));
  }
}
