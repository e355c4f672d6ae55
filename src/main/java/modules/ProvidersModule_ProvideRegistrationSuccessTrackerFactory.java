/*
 * Wraps ProvidersModule.provideRegistrationSuccessTracker behind a factory interface. The module
 * and an AnalyticsTracker provider are stored unchanged. get() resolves the tracker, calls the
 * static provideRegistrationSuccessTracker and returns the module result once it has passed a null
 * check.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import registration.RegistrationSuccessTracker;

/**
 * Supplies RegistrationSuccessTracker through ProvidersModule.provideRegistrationSuccessTracker, as the component calls it.
 */
public final class ProvidersModule_ProvideRegistrationSuccessTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideRegistrationSuccessTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideRegistrationSuccessTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideRegistrationSuccessTrackerFactory(module, analyticsTrackerProvider);
    }

    public static RegistrationSuccessTracker provideRegistrationSuccessTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // checkNotNullFromProvides turns a null module result into NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRegistrationSuccessTracker(analyticsTracker));
    }

    @Override
    public RegistrationSuccessTracker get() {
        // The provider is asked on every call, and its Object value is cast to AnalyticsTracker,
        // throwing ClassCastException on any other type.
        return provideRegistrationSuccessTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
