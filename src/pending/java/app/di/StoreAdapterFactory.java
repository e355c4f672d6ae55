package app.di;

import app.mfa.SetupPresenter;
import app.analytics.CheckoutActions;

/**
 * Returns SetupPresenter from provideSetupPresenter. The class itself cannot be instantiated.
 */
public abstract class StoreAdapterFactory implements aq.d_2 {
  public static SetupPresenter provideStoreAdapter(AppComponent instance,
      CheckoutActions actions) {
    return (SetupPresenter) aq.g_2.d(instance.provideSetupPresenter(actions));
  }
}
