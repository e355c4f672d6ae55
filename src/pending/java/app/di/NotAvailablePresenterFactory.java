package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroNotAvailablePresenter;

/**
 * Supplies ZalnoTroNotAvailablePresenter through ProvidersModule.provideNotAvailablePresenter, as the component calls it.
 */
public final class NotAvailablePresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public NotAvailablePresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static NotAvailablePresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new NotAvailablePresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static ZalnoTroNotAvailablePresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return (ZalnoTroNotAvailablePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotAvailablePresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroNotAvailablePresenter get() {
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
