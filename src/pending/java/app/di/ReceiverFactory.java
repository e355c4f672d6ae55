package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.SessionAnalytics;
import orders.ui.InteractorPresenter;

/**
 * Abstract, no get(); provide forwards the session analytics to the module.
 */
public abstract class ReceiverFactory implements d_2<InteractorPresenter> {
  public static InteractorPresenter provide(ProvidersModule providersModule,
      SessionAnalytics tracker) {

    return g_2.d(
        providersModule.provideInteractorPresenter(tracker));
  }
}
