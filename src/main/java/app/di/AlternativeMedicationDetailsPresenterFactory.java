/*
 * Builds a ZalnoTroBasePresenter from the alternative-medication details method of
 * ProvidersModule. create and the constructor only store the module and a ZalnoTroTracking
 * provider. get() fetches the tracking object and forwards it to the static provide, which adds
 * only a null check on the module's result.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroBasePresenter;

/**
 * Supplies ZalnoTroBasePresenter through ProvidersModule.provideAlternativeMedicationDetailsPresenter, as the component calls it.
 */
public final class AlternativeMedicationDetailsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public AlternativeMedicationDetailsPresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static AlternativeMedicationDetailsPresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new AlternativeMedicationDetailsPresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static ZalnoTroBasePresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAlternativeMedicationDetailsPresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroBasePresenter get() {
        // The raw Provider returns Object, hence the cast. Both the provider and the module method
        // are called again on every get().
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
