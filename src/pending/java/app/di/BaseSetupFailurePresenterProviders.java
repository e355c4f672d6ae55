package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.fingerprint.BaseSetupFailurePresenter;

/**
 * Abstract holder of one static method; it is never instantiated itself.
 */
public abstract class BaseSetupFailurePresenterProviders implements d_2<BaseSetupFailurePresenter> {
  public static BaseSetupFailurePresenter provideBaseSetupFailurePresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideBaseSetupFailurePresenter(checkoutActions));
  }
}
