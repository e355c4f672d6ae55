package app.di;

public abstract class ProvidesScreenPresenterModule implements dagger.internal.Factory {
    /**
     * Takes ZalnoTroTracking rather than CheckoutActions; the result is cast to ScreenPresenter.
     */
    public static app.zalnotro.ScreenPresenter provideScreenPresenter(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        return (app.zalnotro.ScreenPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideZalnoTroDetailsPresenter(zalnoTroTracking));
    }
}
