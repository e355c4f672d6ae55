/*
 * Offers a static way to build a CovidTestKitBasePresenter from a ProvidersModule and
 * CheckoutActions, rejecting a null result.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.covidtest.CovidTestKitBasePresenter;

public abstract class CovidTestKitBasePresenterProviders implements Factory<CovidTestKitBasePresenter> {
  public static CovidTestKitBasePresenter provideCovidTestKitBasePresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCovidTestKitBasePresenter(checkoutActions));
  }
}
