package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.presentation.BaseConsentPresenter;

/**
 * Abstract, no get(); provide only forwards the tracker.
 */
public abstract class ManagerFactory implements d_2<BaseConsentPresenter> {
  public static BaseConsentPresenter provide(ProvidersModule module, CheckoutActions tracker) {
    return g_2.d(
        module.provideBaseConsentPresenter(tracker));
  }
}
