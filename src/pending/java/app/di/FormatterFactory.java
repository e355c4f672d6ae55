/*
 * Static provide passes a CheckoutActions to ProvidersModule.provideCovidTestPresenter and returns
 * the CovidTestPresenter, throwing NullPointerException on a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.CheckoutActions;
import app.covidtest.CovidTestPresenter;

public abstract class FormatterFactory implements Factory<CovidTestPresenter> {
  public static CovidTestPresenter provide(ProvidersModule providersModule, CheckoutActions tracker) {
    return Preconditions.checkNotNullFromProvides(
        providersModule.provideCovidTestPresenter(tracker));
  }
}
