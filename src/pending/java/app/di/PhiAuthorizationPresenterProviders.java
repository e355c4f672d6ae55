package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.communication.preferences.PhiAuthorizationPresenter;

public abstract class PhiAuthorizationPresenterProviders implements d_2<PhiAuthorizationPresenter> {
  /**
   * Only CheckoutActions is passed; the presenter lives in the communication preferences package.
   */
  public static PhiAuthorizationPresenter providePhiAuthorizationPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.providePhiAuthorizationPresenter(checkoutActions));
  }
}
