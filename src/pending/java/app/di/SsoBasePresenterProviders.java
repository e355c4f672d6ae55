package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.esi.login.SsoBasePresenter;
import app.navigation4.DeepLinkHandler;

public abstract class SsoBasePresenterProviders implements d_2<SsoBasePresenter> {
  /**
   * Unlike most providers here, this also takes a DeepLinkHandler, passed after CheckoutActions.
   */
  public static SsoBasePresenter provideSsoBasePresenter(ProvidersModule instance,
      CheckoutActions checkoutActions, DeepLinkHandler deepLinkHandler) {
    return g_2.d(instance.provideSsoBasePresenter(checkoutActions, deepLinkHandler));
  }
}
