package app.di;

import app.analytics.CheckoutActions;
import aq.d_2;
import aq.g_2;
import app.communication.preferences.PreferencesBasePresenter;

public abstract class PreferencesBasePresenterProviders implements d_2<PreferencesBasePresenter> {
  /**
   * Passes the given CheckoutActions to the module; no state is held between calls.
   */
  public static PreferencesBasePresenter providePreferencesBasePresenter(ProvidersModule instance,
      CheckoutActions checkoutActions) {
    return g_2.d(instance.providePreferencesBasePresenter(checkoutActions));
  }
}
