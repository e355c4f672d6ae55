/*
 * Gives the component a ZalnoTroInteractorPresenter from
 * ProvidersModule.provideCoveredWithLimitationsPresenter. Construction only stores the module and
 * a ZalnoTroTracking provider. The tracking object is fetched on each get() and passed with the
 * module to the static provide.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroInteractorPresenter;

/**
 * Supplies ZalnoTroInteractorPresenter through ProvidersModule.provideCoveredWithLimitationsPresenter, as the component calls it.
 */
public final class CoveredWithLimitationsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public CoveredWithLimitationsPresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static CoveredWithLimitationsPresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new CoveredWithLimitationsPresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static ZalnoTroInteractorPresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoveredWithLimitationsPresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroInteractorPresenter get() {
        // The cast is needed because the provider is raw; a mismatched binding fails with
        // ClassCastException before the module is called.
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
