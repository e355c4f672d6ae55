package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.CheckoutActions;
import app.registration.PresenterBase;

/**
 * Abstract, no get(); provide only forwards the tracker.
 */
public abstract class TrackerFactory implements d_2<PresenterBase> {
  public static PresenterBase provide(ProvidersModule providersModule, CheckoutActions tracker) {
    return g_2.d(
        providersModule.providePresenterBase(tracker));
  }
}
