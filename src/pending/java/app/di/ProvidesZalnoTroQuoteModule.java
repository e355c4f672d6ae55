package app.di;

public abstract class ProvidesZalnoTroQuoteModule implements aq.d_2 {
    /**
     * Takes ZalnoTroTracking; the result is cast to ZalnoTroQuoteDialogBase after aq.g_2.d.
     */
    public static app.zalnotro.ZalnoTroQuoteDialogBase provideZalnoTroQuoteDialog(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        return (app.zalnotro.ZalnoTroQuoteDialogBase) aq.g_2.d(module.provideZalnoTroQuoteDialog(zalnoTroTracking));
    }
}
