package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.registration.AbstractOptionPresenter;

public abstract class AbstractOptionPresenterProviders implements d_2<AbstractOptionPresenter> {
  /**
   * The presenter comes from ProvidersModule with the supplied CheckoutActions; nothing is kept
   * here.
   */
  public static AbstractOptionPresenter provideAbstractOptionPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideAbstractOptionPresenter(checkoutActions));
  }
}
