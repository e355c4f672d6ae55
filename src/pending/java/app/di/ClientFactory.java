package app.di;

import android.app.Application;
import adobe.analytics.AnalyticsTracker;
import analytics.PatientTracker;
import app.profile2.ProfileObserverHub;

/**
 * Builds AnalyticsTracker from an Application, a ProfileObserverHub and a PatientTracker. The
 * provider and parameter names do not describe these types.
 */
public final class ClientFactory implements aq.d_2 {
  public final AppServicesModule appModule;

  public final aq.h_2 configProvider;

  public final aq.h_2 clockProvider;

  public final aq.h_2 loggerProvider;

  public ClientFactory(AppServicesModule appModule, aq.h_2 configProvider,
      aq.h_2 clockProvider, aq.h_2 loggerProvider) {
    this.appModule = appModule;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The providers are read left to right on every call, and a wrong type from any of them throws
   * ClassCastException.
   */
  @Override
  public AnalyticsTracker get() {
    return provideClient(appModule, (Application) configProvider.get(), (ProfileObserverHub) clockProvider.get(), (PatientTracker) loggerProvider.get());
  }

  public static ClientFactory create(AppServicesModule appModule,
      aq.h_2 configProvider, aq.h_2 clockProvider,
      aq.h_2 loggerProvider) {
    return new ClientFactory(appModule, configProvider, clockProvider, loggerProvider);
  }

  public static AnalyticsTracker provideClient(AppServicesModule instance, Application config,
      ProfileObserverHub clock, PatientTracker logger) {
    return (AnalyticsTracker) aq.g_2.d(instance.createAnalyticsTracker(config, clock, logger));
  }
}
