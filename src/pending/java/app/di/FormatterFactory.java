package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.covidtest.CovidTestPresenter;

/**
 * Abstract, no get(); provide forwards the tracker to the module.
 */
public abstract class FormatterFactory implements d_2<CovidTestPresenter> {
  public static CovidTestPresenter provide(ProvidersModule providersModule, CheckoutActions tracker) {
    return g_2.d(
        providersModule.provideCovidTestPresenter(tracker));
  }
}
