package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.SessionAnalytics;
import orders.ui.CancelOrderBaseViewModel;

/**
 * Abstract, no get(); provide forwards the analytics object to the module.
 */
public abstract class StateFactory implements d_2<CancelOrderBaseViewModel> {
  public static CancelOrderBaseViewModel provide(ProvidersModule providersModule,
      SessionAnalytics analytics) {

    return g_2.d(
        providersModule.provideCancelOrderViewModel(analytics));
  }
}
