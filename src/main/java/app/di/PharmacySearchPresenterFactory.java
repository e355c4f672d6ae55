/*
 * Builds a PharmacySearchPresenter on each get(). The value of zalnoTroTrackingProvider is cast to
 * ZalnoTroTracking and passed with the stored ProvidersModule to the static provide, which calls
 * providePharmacySearchPresenter and throws NullPointerException if it returns null.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.PharmacySearchPresenter;

/**
 * Supplies PharmacySearchPresenter through ProvidersModule.providePharmacySearchPresenter, as the component calls it.
 */
public final class PharmacySearchPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public PharmacySearchPresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static PharmacySearchPresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new PharmacySearchPresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static PharmacySearchPresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePharmacySearchPresenter(zalnoTroTracking));
    }

    @Override
    public PharmacySearchPresenter get() {
        // Nothing is cached between calls. A provider value that is not a ZalnoTroTracking fails
        // here with ClassCastException before the module runs.
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
