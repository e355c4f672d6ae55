/*
 * Yields a ClickTracker built by provideClickTracker from an AnalyticsTracker, which get() reads
 * from its provider on each call. The module's result must be non-null, or
 * checkNotNullFromProvides throws NullPointerException.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import tracking.ClickTracker;

/**
 * Supplies ClickTracker through ProvidersModule.provideClickTracker, as the component calls it.
 */
public final class ProvidersModule_ProvideClickTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; get() casts its value to AnalyticsTracker.
     */
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideClickTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideClickTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideClickTrackerFactory(module, analyticsTrackerProvider);
    }

    /**
     * Takes the name of the module method instead of provide but plays the same role: it can be
     * called statically when an AnalyticsTracker is already at hand.
     */
    public static ClickTracker provideClickTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideClickTracker(analyticsTracker));
    }

    @Override
    public ClickTracker get() {
        return provideClickTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
