/*
 * Builds a ZalnoTroAlertDialogBase on each get(). The value of zalnoTroTrackingProvider is cast to
 * ZalnoTroTracking and passed with the stored ProvidersModule to the static provide, which calls
 * provideNotAvailablePresenter and throws NullPointerException on a null result.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroAlertDialogBase;

/**
 * Supplies ZalnoTroAlertDialogBase through ProvidersModule.provideNotAvailablePresenter, as the component calls it.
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

    public static ZalnoTroAlertDialogBase provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotAvailablePresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroAlertDialogBase get() {
        // The provider is read again on every call and no instance is kept. A value of the wrong
        // type fails here with ClassCastException.
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
