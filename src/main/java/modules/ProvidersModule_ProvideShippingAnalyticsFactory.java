/*
 * Produces ShippingAnalytics from an AnalyticsTracker: get() resolves the tracker from the held
 * provider and delegates to the static provideShippingAnalytics, which calls the module and
 * null-checks its result.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import refill.ShippingAnalytics;

/**
 * Supplies ShippingAnalytics through ProvidersModule.provideShippingAnalytics, as the component calls it.
 */
public final class ProvidersModule_ProvideShippingAnalyticsFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Untyped; the cast in get() throws ClassCastException if the provider yields something other
     * than an AnalyticsTracker.
     */
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideShippingAnalyticsFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideShippingAnalyticsFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideShippingAnalyticsFactory(module, analyticsTrackerProvider);
    }

    public static ShippingAnalytics provideShippingAnalytics(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // A null module result raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideShippingAnalytics(analyticsTracker));
    }

    @Override
    public ShippingAnalytics get() {
        // Each call reruns the whole chain; no instance is stored.
        return provideShippingAnalytics(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
