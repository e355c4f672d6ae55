/*
 * Supplies an ErrorTracker by passing an AnalyticsTracker, fetched from the stored provider, to
 * provideErrorTracker. The result is returned after a non-null check. Nothing is cached, so each
 * get() repeats both steps.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import tracking.ErrorTracker;

/**
 * Supplies ErrorTracker through ProvidersModule.provideErrorTracker, as the component calls it.
 */
public final class ProvidersModule_ProvideErrorTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider cast to AnalyticsTracker inside get().
     */
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideErrorTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideErrorTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideErrorTrackerFactory(module, analyticsTrackerProvider);
    }

    /**
     * Throws NullPointerException if provideErrorTracker returns null; usable without a factory
     * instance.
     */
    public static ErrorTracker provideErrorTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideErrorTracker(analyticsTracker));
    }

    @Override
    public ErrorTracker get() {
        return provideErrorTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
