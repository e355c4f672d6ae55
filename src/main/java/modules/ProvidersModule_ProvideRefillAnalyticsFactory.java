/*
 * Produces RefillAnalytics each time get() is called. It fetches an AnalyticsTracker from its
 * provider and hands it to ProvidersModule.provideRefillAnalytics through the static helper, which
 * callers that already hold both inputs can also use directly.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import refill.RefillAnalytics;

/**
 * Supplies RefillAnalytics through ProvidersModule.provideRefillAnalytics, as the component calls it.
 */
public final class ProvidersModule_ProvideRefillAnalyticsFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Untyped provider; get() casts its value to AnalyticsTracker, so any other type fails there
     * with ClassCastException.
     */
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideRefillAnalyticsFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideRefillAnalyticsFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideRefillAnalyticsFactory(module, analyticsTrackerProvider);
    }

    public static RefillAnalytics provideRefillAnalytics(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // A null from the module becomes a NullPointerException here rather than a null
        // dependency.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRefillAnalytics(analyticsTracker));
    }

    @Override
    public RefillAnalytics get() {
        return provideRefillAnalytics(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
