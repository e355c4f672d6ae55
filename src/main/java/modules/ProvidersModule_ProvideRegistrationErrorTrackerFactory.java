/*
 * Turns an AnalyticsTracker into a RegistrationErrorTracker by way of
 * ProvidersModule.provideRegistrationErrorTracker. get() resolves the tracker from the held
 * provider and delegates to the static method, which performs the module call and the null check.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import registration.RegistrationErrorTracker;

/**
 * Supplies RegistrationErrorTracker through ProvidersModule.provideRegistrationErrorTracker, as the component calls it.
 */
public final class ProvidersModule_ProvideRegistrationErrorTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider, typed only where it is used: the cast in get() throws ClassCastException if it
     * supplies anything other than an AnalyticsTracker.
     */
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideRegistrationErrorTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideRegistrationErrorTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideRegistrationErrorTrackerFactory(module, analyticsTrackerProvider);
    }

    public static RegistrationErrorTracker provideRegistrationErrorTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // Throws NullPointerException when the module method returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRegistrationErrorTracker(analyticsTracker));
    }

    @Override
    public RegistrationErrorTracker get() {
        // No instance is remembered between calls.
        return provideRegistrationErrorTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
