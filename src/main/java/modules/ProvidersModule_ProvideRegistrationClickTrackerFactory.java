/*
 * Creates a RegistrationClickTracker from a ProvidersModule and an AnalyticsTracker provider. The
 * constructor and create() only store both, and the work happens in get(). It resolves the
 * tracker, calls the static provideRegistrationClickTracker and returns the module's non-null
 * result.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import registration.RegistrationClickTracker;

/**
 * Supplies RegistrationClickTracker through ProvidersModule.provideRegistrationClickTracker, as the component calls it.
 */
public final class ProvidersModule_ProvideRegistrationClickTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideRegistrationClickTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideRegistrationClickTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideRegistrationClickTrackerFactory(module, analyticsTrackerProvider);
    }

    public static RegistrationClickTracker provideRegistrationClickTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // Rejects a null module result with NullPointerException before it can reach a consumer.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRegistrationClickTracker(analyticsTracker));
    }

    @Override
    public RegistrationClickTracker get() {
        // The provider is consulted on every call, so each get() is followed by a fresh module
        // invocation.
        return provideRegistrationClickTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
