package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroConsultHealthPlanPresenter;

/**
 * Supplies ZalnoTroConsultHealthPlanPresenter through ProvidersModule.provideConsultHealthPlanPresenter, as the component calls it.
 */
public final class ConsultHealthPlanPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public ConsultHealthPlanPresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static ConsultHealthPlanPresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new ConsultHealthPlanPresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static ZalnoTroConsultHealthPlanPresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return (ZalnoTroConsultHealthPlanPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConsultHealthPlanPresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroConsultHealthPlanPresenter get() {
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
