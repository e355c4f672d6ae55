package app.di;

import app.analytics.ZalnoTroTracking;
import app.zalnotro.ZalnoTroNotAbleToQuotePresenter;

/**
 * Supplies ZalnoTroNotAbleToQuotePresenter through ProvidersModule.provideNotAbleToQuotePresenter, as the component calls it.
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

    public static ZalnoTroNotAbleToQuotePresenter provide(ProvidersModule module, ZalnoTroTracking zalnoTroTracking) {
        return (ZalnoTroNotAbleToQuotePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNotAbleToQuotePresenter(zalnoTroTracking));
    }

    @Override
    public ZalnoTroNotAbleToQuotePresenter get() {
        return provide(this.module, (ZalnoTroTracking) this.zalnoTroTrackingProvider.get());
    }
}
