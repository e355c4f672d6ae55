/*
 * Assembles a BenefitsViewModel from three dependencies, a BenefitsRepository, an AnalyticsTracker
 * and an EventLogger, each held as its own provider. get reads the three providers in that order,
 * casts each value and passes them to the static provideBenefitsViewModel. That method calls
 * ProvidersModule.provideBenefitsViewModel and rejects a null result. Code that already has the
 * three objects can call the static method and skip the providers.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import analytics.EventLogger;
import app.di.ProvidersModule;
import benefits.BenefitsRepository;
import benefits.BenefitsViewModel;

/**
 * Supplies BenefitsViewModel through ProvidersModule.provideBenefitsViewModel, as the component calls it.
 */
public final class ProvidersModule_ProvideBenefitsViewModelFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Each of the three providers is cast to its parameter type only in get, so a mismatch
     * surfaces there.
     */
    public final dagger.internal.Provider benefitsRepositoryProvider;
    public final dagger.internal.Provider analyticsTrackerProvider;
    public final dagger.internal.Provider eventLoggerProvider;

    /**
     * The constructor only stores its arguments; no provider is read until get runs, so a
     * dependency that is not ready yet does not stop construction.
     */
    public ProvidersModule_ProvideBenefitsViewModelFactory(ProvidersModule module, dagger.internal.Provider benefitsRepositoryProvider, dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider eventLoggerProvider) {
        this.module = module;
        this.benefitsRepositoryProvider = benefitsRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    public static ProvidersModule_ProvideBenefitsViewModelFactory create(ProvidersModule module, dagger.internal.Provider benefitsRepositoryProvider, dagger.internal.Provider analyticsTrackerProvider, dagger.internal.Provider eventLoggerProvider) {
        return new ProvidersModule_ProvideBenefitsViewModelFactory(module, benefitsRepositoryProvider, analyticsTrackerProvider, eventLoggerProvider);
    }

    public static BenefitsViewModel provideBenefitsViewModel(ProvidersModule module, BenefitsRepository benefitsRepository, AnalyticsTracker analyticsTracker, EventLogger eventLogger) {
        // checkNotNullFromProvides throws if the module returns null, so a view model is never
        // handed out as null.
        return (BenefitsViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBenefitsViewModel(benefitsRepository, analyticsTracker, eventLogger));
    }

    @Override
    public BenefitsViewModel get() {
        // The providers are read left to right; if one throws, the later ones are not asked and no
        // view model is built.
        return provideBenefitsViewModel(this.module, (BenefitsRepository) this.benefitsRepositoryProvider.get(), (AnalyticsTracker) this.analyticsTrackerProvider.get(), (EventLogger) this.eventLoggerProvider.get());
    }
}
