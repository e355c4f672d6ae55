/*
 * Yields a ZalnoTroSummaryBase by calling the consult-health-plan method of ProvidersModule with a
 * ZalnoTroTracking. The factory keeps no result: every get() resolves the tracking provider and
 * calls the module again. Any reuse of a presenter is therefore decided by the module or the
 * component.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroSummaryBase;

/**
 * Supplies ZalnoTroSummaryBase through ProvidersModule.provideConsultHealthPlanPresenter, as the component calls it.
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

    public static ZalnoTroSummaryBase provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        // Throws NullPointerException if the module returns null, instead of passing null on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConsultHealthPlanPresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroSummaryBase get() {
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
