package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import covidtest.CovidTestKitPresenter;

public abstract class CovidTestKitPresenterProviders implements d_2<CovidTestKitPresenter> {
  /**
   * The presenter type is in package covidtest; the module builds it from CheckoutActions.
   */
  public static CovidTestKitPresenter provideCovidTestKitPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideCovidTestKitPresenter(checkoutActions));
  }
}
