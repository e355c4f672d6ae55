/*
 * Builds a ConsentDetailPresenter from ZalnoTroTracking: get() takes the tracker from its
 * provider, casts it, and passes it with the ProvidersModule to provide, which throws rather than
 * return null.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.presentation.ConsentDetailPresenter;

/**
 * Supplies ConsentDetailPresenter through ProvidersModule.provideUnavailablePresenter, as the component calls it.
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

    public static ConsentDetailPresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUnavailablePresenter(zalnoTroTracking));
    }

    @Override
    public ConsentDetailPresenter get() {
        // The tracker is fetched anew on every call, so each presenter is built through the module
        // with the provider's current value; nothing is cached here.
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
