package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.NoTrackAnalytics;

/**
 * Builds NoTrackAnalytics from the same AnalyticsTracker type that AccountFactory takes.
 */
public final class ProfileLoaderFactory implements aq.d_2 {
  public final AppServicesModule appModule;

  public final aq.h_2 clientProvider;

  public ProfileLoaderFactory(AppServicesModule appModule,
      aq.h_2 clientProvider) {
    this.appModule = appModule;
    this.clientProvider = clientProvider;
  }

  /**
   * clientProvider is read on each call, and any value other than an AnalyticsTracker fails the
   * cast.
   */
  @Override
  public NoTrackAnalytics get() {
    return provideProfileLoader(appModule, (AnalyticsTracker) clientProvider.get());
  }

  public static ProfileLoaderFactory create(AppServicesModule appModule,
      aq.h_2 clientProvider) {
    return new ProfileLoaderFactory(appModule, clientProvider);
  }

  public static NoTrackAnalytics provideProfileLoader(AppServicesModule instance,
      AnalyticsTracker client) {
    return (NoTrackAnalytics) aq.g_2.d(instance.createNoTrackAnalytics(client));
  }
}
