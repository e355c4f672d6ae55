package app.di;

public abstract class ProvidesZalnoTroBaseModule implements aq.d_2 {
    public static app.zalnotro.ZalnoTroBasePresenter2 provideZalnoTroBasePresenter(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        // Takes ZalnoTroTracking; the result is cast to ZalnoTroBasePresenter2 after aq.g_2.d.
        return (app.zalnotro.ZalnoTroBasePresenter2) aq.g_2.d(module.provideZalnoTroBasePresenter(zalnoTroTracking));
    }
}
