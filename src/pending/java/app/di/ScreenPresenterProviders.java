package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.covidtest.ScreenPresenter;

public abstract class ScreenPresenterProviders implements d_2<ScreenPresenter> {
  /**
   * The presenter type sits in app.covidtest; the module builds it from CheckoutActions.
   */
  public static ScreenPresenter provideScreenPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideScreenPresenter(checkoutActions));
  }
}
