/*
 * Builds a CovidTestKitPresenter statically from a ProvidersModule and CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.covidtest.CovidTestKitPresenter;

public abstract class CovidTestKitPresenterProviders implements Factory<CovidTestKitPresenter> {
  public static CovidTestKitPresenter provideCovidTestKitPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCovidTestKitPresenter(checkoutActions));
  }
}
