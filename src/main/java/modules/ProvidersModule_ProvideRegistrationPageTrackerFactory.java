/*
 * Builds RegistrationPageTracker objects from an AnalyticsTracker. Both inputs are fixed at
 * construction, and get() resolves the tracker and passes it through the static
 * provideRegistrationPageTracker, which holds the module call and the null check.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import registration.RegistrationPageTracker;

/**
 * Supplies RegistrationPageTracker through ProvidersModule.provideRegistrationPageTracker, as the component calls it.
 */
public final class ProvidersModule_ProvideRegistrationPageTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Holds Object-typed values; get() casts them to AnalyticsTracker and throws
     * ClassCastException on a mismatch.
     */
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideRegistrationPageTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideRegistrationPageTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideRegistrationPageTrackerFactory(module, analyticsTrackerProvider);
    }

    public static RegistrationPageTracker provideRegistrationPageTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // Fails with NullPointerException on a null module result.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRegistrationPageTracker(analyticsTracker));
    }

    @Override
    public RegistrationPageTracker get() {
        // Each call reruns the module method; no result is kept.
        return provideRegistrationPageTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
