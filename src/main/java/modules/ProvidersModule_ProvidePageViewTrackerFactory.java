/*
 * Builds a PageViewTracker on request: get() pulls an AnalyticsTracker from the stored provider
 * and passes it, with the stored ProvidersModule, to the static providePageViewTracker, which
 * calls the module method and checks the result.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import tracking.PageViewTracker;

/**
 * Supplies PageViewTracker through ProvidersModule.providePageViewTracker, as the component calls it.
 */
public final class ProvidersModule_ProvidePageViewTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvidePageViewTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvidePageViewTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvidePageViewTrackerFactory(module, analyticsTrackerProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so this
     * method never yields null.
     */
    public static PageViewTracker providePageViewTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePageViewTracker(analyticsTracker));
    }

    @Override
    public PageViewTracker get() {
        // Nothing is cached here; every call asks the provider again and reruns the module method.
        return providePageViewTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
