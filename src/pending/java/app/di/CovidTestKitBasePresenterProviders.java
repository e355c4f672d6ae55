package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.covidtest.CovidTestKitBasePresenter;

public abstract class CovidTestKitBasePresenterProviders implements d_2<CovidTestKitBasePresenter> {
  /**
   * The module builds the presenter from the given CheckoutActions; this class keeps no state.
   */
  public static CovidTestKitBasePresenter provideCovidTestKitBasePresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.provideCovidTestKitBasePresenter(checkoutActions));
  }
}
