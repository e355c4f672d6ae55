/*
 * Produces a ZalnoTroBasePresenter2 via ProvidersModule.provideEditPrescriptionPresenter. The
 * factory pairs the module with a ZalnoTroTracking provider. get() resolves tracking and forwards
 * it to the static provide, which callers already holding a tracking object can use without
 * building a factory.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroBasePresenter2;

/**
 * Supplies ZalnoTroBasePresenter2 through ProvidersModule.provideEditPrescriptionPresenter, as the component calls it.
 */
public final class EditPrescriptionPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public EditPrescriptionPresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static EditPrescriptionPresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new EditPrescriptionPresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static ZalnoTroBasePresenter2 provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        // A null result from the module becomes a NullPointerException rather than being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEditPrescriptionPresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroBasePresenter2 get() {
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
