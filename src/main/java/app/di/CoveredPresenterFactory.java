/*
 * Adapts ProvidersModule.provideCoveredPresenter, which takes a ZalnoTroTracking, to Dagger's
 * Factory. The instance stores the module and the tracking provider. get() resolves the provider
 * and hands both to the static provide.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ScreenPresenter;

/**
 * Supplies ScreenPresenter through ProvidersModule.provideCoveredPresenter, as the component calls it.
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

    public static ScreenPresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        // The module's result is checked for null; a null presenter ends in NullPointerException
        // here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoveredPresenter(zalnoTroTracking));
    }

    @Override
    public ScreenPresenter get() {
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
