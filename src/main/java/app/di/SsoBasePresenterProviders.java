/*
 * Builds an SsoBasePresenter statically from a ProvidersModule, CheckoutActions and a
 * DeepLinkHandler.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.esi.login.SsoBasePresenter;
import app.navigation4.DeepLinkHandler;

public abstract class SsoBasePresenterProviders implements Factory<SsoBasePresenter> {
  public static SsoBasePresenter provideSsoBasePresenter(ProvidersModule instance,
      CheckoutActions checkoutActions, DeepLinkHandler deepLinkHandler) {
    // Both values go to the module in the order given; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSsoBasePresenter(checkoutActions, deepLinkHandler));
  }
}
