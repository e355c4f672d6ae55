/*
 * Supplies LaunchAnalytics by reading an AppStartTracker from the stored provider and passing it
 * to ProvidersModule.provideLaunchAnalytics. get does the lookup and cast, and the static
 * provideLaunchAnalytics does the module call and rejects null.
 */
package modules;

import analytics.AppStartTracker;
import app.di.ProvidersModule;
import launch.LaunchAnalytics;

/**
 * Supplies LaunchAnalytics through ProvidersModule.provideLaunchAnalytics, as the component calls it.
 */
public final class ProvidersModule_ProvideLaunchAnalyticsFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Not read at construction; its value is fetched and cast to AppStartTracker each time get
     * runs.
     */
    public final dagger.internal.Provider appStartTrackerProvider;

    public ProvidersModule_ProvideLaunchAnalyticsFactory(ProvidersModule module, dagger.internal.Provider appStartTrackerProvider) {
        this.module = module;
        this.appStartTrackerProvider = appStartTrackerProvider;
    }

    public static ProvidersModule_ProvideLaunchAnalyticsFactory create(ProvidersModule module, dagger.internal.Provider appStartTrackerProvider) {
        return new ProvidersModule_ProvideLaunchAnalyticsFactory(module, appStartTrackerProvider);
    }

    public static LaunchAnalytics provideLaunchAnalytics(ProvidersModule module, AppStartTracker appStartTracker) {
        // checkNotNullFromProvides throws when the module method returns null.
        return (LaunchAnalytics) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLaunchAnalytics(appStartTracker));
    }

    @Override
    public LaunchAnalytics get() {
        // Nothing is cached here, so whether one LaunchAnalytics is shared is decided by the
        // module and the provider.
        return provideLaunchAnalytics(this.module, (AppStartTracker) this.appStartTrackerProvider.get());
    }
}
