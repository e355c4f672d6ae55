package app.di;

public abstract class ProvidesScreenPresenterModule implements aq.d_2 {
    /**
     * Takes ZalnoTroTracking rather than CheckoutActions; the result is cast to ScreenPresenter.
     */
    public static app.zalnotro.ScreenPresenter provideScreenPresenter(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        return (app.zalnotro.ScreenPresenter) aq.g_2.d(module.provideScreenPresenter(zalnoTroTracking));
    }
}
