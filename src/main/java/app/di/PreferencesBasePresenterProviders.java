/*
 * Builds a PreferencesBasePresenter statically from a ProvidersModule and CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.communication.preferences.PreferencesBasePresenter;

public abstract class PreferencesBasePresenterProviders implements Factory<PreferencesBasePresenter> {
  public static PreferencesBasePresenter providePreferencesBasePresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    // The module builds the presenter; a null return throws NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesBasePresenter(checkoutActions));
  }
}
