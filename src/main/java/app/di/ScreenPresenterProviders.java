/*
 * Builds a ScreenPresenter statically from a ProvidersModule and CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.covidtest.ScreenPresenter;

public abstract class ScreenPresenterProviders implements Factory<ScreenPresenter> {
  public static ScreenPresenter provideScreenPresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // Throws NullPointerException if the module returns null, rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenPresenter(checkoutActions));
  }
}
