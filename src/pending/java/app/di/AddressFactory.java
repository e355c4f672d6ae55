package app.di;

import app.analytics.CheckoutActions;
import payment.BasePaymentPresenter;

/**
 * Returns BasePaymentPresenter from provideBasePaymentPresenter. Call the static method directly.
 */
public abstract class AddressFactory implements aq.d_2 {
  public static BasePaymentPresenter provideAddress(AppComponent instance,
      CheckoutActions actions) {
    return (BasePaymentPresenter) aq.g_2.d(instance.provideBasePaymentPresenter(actions));
  }
}
