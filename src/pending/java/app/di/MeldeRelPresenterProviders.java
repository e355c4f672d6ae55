package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import melderel.MeldeRelPresenter;

public abstract class MeldeRelPresenterProviders implements d_2<MeldeRelPresenter> {
  /**
   * The presenter type lives in package melderel, not app.melderel like its siblings.
   */
  public static MeldeRelPresenter provideMeldeRelPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideMeldeRelPresenter(checkoutActions));
  }
}
