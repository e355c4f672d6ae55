package app.di;

import aq.d_2;
import aq.g_2;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.TrackedPresenter;

/**
 * Abstract, no get(); provide forwards the ZalnoTro tracker to the module.
 */
public abstract class ControllerFactory implements d_2<TrackedPresenter> {
  public static TrackedPresenter provide(ProvidersModule providersModule, ZalnoTroTracking tracker) {

    return g_2.d(
        providersModule.provideTrackedPresenter(tracker));
  }
}
