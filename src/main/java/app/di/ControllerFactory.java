package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.ZalnoTroTracking;
import app.zalnotro.TrackedPresenter;

/**
 * Abstract, no get(); provide forwards the ZalnoTro tracker to the module.
 */
public abstract class ControllerFactory implements Factory<TrackedPresenter> {
  public static TrackedPresenter provide(ProvidersModule providersModule, ZalnoTroTracking tracker) {

    return Preconditions.checkNotNullFromProvides(
        providersModule.provideZalnoTroTrackingPresenter(tracker));
  }
}
