/*
 * Supplies RegistrationFlowTracker instances. The factory keeps a ProvidersModule and an
 * AnalyticsTracker provider, and each get() resolves the tracker, passes it to
 * provideRegistrationFlowTracker on the module and returns the checked result.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import com.fentero.patient.ui.registration.RegistrationFlowTracker;

/**
 * Supplies RegistrationFlowTracker through ProvidersModule.provideRegistrationFlowTracker, as the component calls it.
 */
public final class ProvidersModule_ProvideRegistrationFlowTrackerFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideRegistrationFlowTrackerFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Equivalent to calling the constructor with the same two arguments.
     */
    public static ProvidersModule_ProvideRegistrationFlowTrackerFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideRegistrationFlowTrackerFactory(module, analyticsTrackerProvider);
    }

    public static RegistrationFlowTracker provideRegistrationFlowTracker(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // A null return from the module surfaces here as NullPointerException, not later at the
        // point of use.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRegistrationFlowTracker(analyticsTracker));
    }

    @Override
    public RegistrationFlowTracker get() {
        // The provider's get() runs first, then the module method.
        return provideRegistrationFlowTracker(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
