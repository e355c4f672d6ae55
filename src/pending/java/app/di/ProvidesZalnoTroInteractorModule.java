package app.di;

public abstract class ProvidesZalnoTroInteractorModule implements aq.d_2 {
    /**
     * Takes ZalnoTroTracking rather than CheckoutActions, unlike most sibling presenter modules.
     */
    public static app.zalnotro.ZalnoTroInteractorPresenter provideZalnoTroInteractorPresenter(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        return (app.zalnotro.ZalnoTroInteractorPresenter) aq.g_2.d(module.provideZalnoTroInteractorPresenter(zalnoTroTracking));
    }
}
