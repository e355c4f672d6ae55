/*
 * Supplies NoTrackAnalytics by reading an AnalyticsTracker from clientProvider and passing it to
 * AppServicesModule.createNoTrackAnalytics. It mirrors AccountFactory, which sends the same kind
 * of tracker to createEsiAnalytics instead.
 */
package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.NoTrackAnalytics;

public final class ProfileLoaderFactory implements dagger.internal.Factory {
  public final AppServicesModule appModule;

  public final dagger.internal.Provider clientProvider;

  public ProfileLoaderFactory(AppServicesModule appModule,
      dagger.internal.Provider clientProvider) {
    this.appModule = appModule;
    this.clientProvider = clientProvider;
  }

  @Override
  public NoTrackAnalytics get() {
    // A value from clientProvider that is not an AnalyticsTracker throws ClassCastException here.
    return provideProfileLoader(appModule, (AnalyticsTracker) clientProvider.get());
  }

  public static ProfileLoaderFactory create(AppServicesModule appModule,
      dagger.internal.Provider clientProvider) {
    return new ProfileLoaderFactory(appModule, clientProvider);
  }

  public static NoTrackAnalytics provideProfileLoader(AppServicesModule instance,
      AnalyticsTracker client) {
    // A null from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createNoTrackAnalytics(client));
  }
}
