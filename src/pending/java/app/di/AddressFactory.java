package app.di;

import app.analytics.CheckoutActions;
import payment.BasePaymentPresenter;

/**
 * Returns BasePaymentPresenter from provideBasePaymentPresenter. Call the static method directly.
 */
public abstract class AddressFactory implements dagger.internal.Factory {
  public static BasePaymentPresenter provideAddress(AppComponent instance,
      CheckoutActions actions) {
    return (BasePaymentPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBasePaymentPresenter(actions));
  }
}
