package app.di;

import app.analytics.ZalnoTroTracking;
import app.presentation.ZalnoTroUnavailablePresenter;

/**
 * Supplies ZalnoTroUnavailablePresenter through ProvidersModule.provideUnavailablePresenter, as the component calls it.
 */
public final class UnavailablePresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public UnavailablePresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static UnavailablePresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new UnavailablePresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static ZalnoTroUnavailablePresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return (ZalnoTroUnavailablePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUnavailablePresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroUnavailablePresenter get() {
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
