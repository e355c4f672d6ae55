/*
 * Provides RegistrationStepTracker: get() fetches an AnalyticsTracker from the stored provider and
 * passes it, with the stored module, to provideRegistrationStepTracker. Callers that already hold
 * both values can use that static method without the factory.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import registration.RegistrationStepTracker;

/**
 * Supplies RegistrationStepTracker through ProvidersModule.provideRegistrationStepTracker, as the component calls it.
 */
public final class ProvidersModule_ProvideRegistrationStepTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * The cast to AnalyticsTracker happens in get(), so a wrongly typed provider only fails when
     * the tracker is first requested.
     */
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideRegistrationStepTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideRegistrationStepTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideRegistrationStepTrackerFactory(module, analyticsTrackerProvider);
    }

    public static RegistrationStepTracker provideRegistrationStepTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // Throws NullPointerException here if the module method returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRegistrationStepTracker(analyticsTracker));
    }

    @Override
    public RegistrationStepTracker get() {
        // Not memoized: repeated calls repeat the module call.
        return provideRegistrationStepTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
