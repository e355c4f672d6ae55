package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroCoveredPresenter;

/**
 * Supplies ZalnoTroCoveredPresenter through ProvidersModule.provideCoveredPresenter, as the component calls it.
 */
public final class CoveredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public CoveredPresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static CoveredPresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new CoveredPresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static ZalnoTroCoveredPresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return (ZalnoTroCoveredPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoveredPresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroCoveredPresenter get() {
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
