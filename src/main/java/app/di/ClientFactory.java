/*
 * Builds an AnalyticsTracker for Dagger. get() reads one value from each of three providers, casts
 * each to the type createAnalyticsTracker expects, and hands them with the module to the static
 * provideClient. The static method can also be called directly when the three objects are already
 * at hand.
 */
package app.di;

import android.app.Application;
import adobe.analytics.AnalyticsTracker;
import app.analytics.EsiPatientTracker;
import app.profile2.ProfileObserverHub;

/**
 * Builds AnalyticsTracker from an Application, a ProfileObserverHub and an EsiPatientTracker. The
 * provider and parameter names do not describe these types.
 */
public final class ClientFactory implements dagger.internal.Factory {
  public final AppServicesModule appModule;

  public final dagger.internal.Provider configProvider;

  public final dagger.internal.Provider clockProvider;

  public final dagger.internal.Provider loggerProvider;

  public ClientFactory(AppServicesModule appModule, dagger.internal.Provider configProvider,
      dagger.internal.Provider clockProvider, dagger.internal.Provider loggerProvider) {
    this.appModule = appModule;
    this.configProvider = configProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Providers are read left to right: configProvider, then clockProvider, then loggerProvider. A
    // value of the wrong type throws ClassCastException at its cast.
    return provideClient(appModule, (Application) configProvider.get(), (ProfileObserverHub) clockProvider.get(), (EsiPatientTracker) loggerProvider.get());
  }

  public static ClientFactory create(AppServicesModule appModule,
      dagger.internal.Provider configProvider, dagger.internal.Provider clockProvider,
      dagger.internal.Provider loggerProvider) {
    return new ClientFactory(appModule, configProvider, clockProvider, loggerProvider);
  }

  public static AnalyticsTracker provideClient(AppServicesModule instance, Application config,
      ProfileObserverHub clock, EsiPatientTracker logger) {
    // Throws NullPointerException when createAnalyticsTracker returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAnalyticsTracker(config, clock, logger));
  }
}
