/*
 * Static helper that gets the ZalnoTroQuoteDialogBase from
 * ProvidersModule.provideZalnoTroAnalyticsPresenter.
 */
package app.di;

public abstract class ProvidesZalnoTroQuoteModule implements dagger.internal.Factory {
    /**
     * Takes ZalnoTroTracking; the result is cast to ZalnoTroQuoteDialogBase after Preconditions.checkNotNullFromProvides.
     */
    public static app.zalnotro.ZalnoTroQuoteDialogBase provideZalnoTroQuoteDialog(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        // The order matters: casting null would succeed, so only checkNotNullFromProvides turns a
        // missing result into NullPointerException.
        return (app.zalnotro.ZalnoTroQuoteDialogBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideZalnoTroAnalyticsPresenter(zalnoTroTracking));
    }
}
