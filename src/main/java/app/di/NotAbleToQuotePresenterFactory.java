/*
 * Builds a ZalnoTroQuoteDialogBase on each get(). The value of zalnoTroTrackingProvider is cast to
 * ZalnoTroTracking and passed with the stored ProvidersModule to the static provide, which calls
 * provideNotAbleToQuotePresenter and throws NullPointerException if it returns null.
 */
package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroQuoteDialogBase;

/**
 * Supplies ZalnoTroQuoteDialogBase through ProvidersModule.provideNotAbleToQuotePresenter, as the component calls it.
 */
public final class NotAbleToQuotePresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider zalnoTroTrackingProvider;

    public NotAbleToQuotePresenterFactory(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        this.module = module;
        this.zalnoTroTrackingProvider = zalnoTroTrackingProvider;
    }

    public static NotAbleToQuotePresenterFactory create(ProvidersModule module, dagger.internal.Provider zalnoTroTrackingProvider) {
        return new NotAbleToQuotePresenterFactory(module, zalnoTroTrackingProvider);
    }

    public static ZalnoTroQuoteDialogBase provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotAbleToQuotePresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroQuoteDialogBase get() {
        // Nothing is cached between calls. A provider value that is not a ZalnoTroTracking fails
        // here with ClassCastException before the module runs.
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
