package app.di;

public abstract class ProvidesZalnoTroAlertModule implements dagger.internal.Factory {
    /**
     * Takes ZalnoTroTracking; the result is cast to ZalnoTroAlertDialogBase after Preconditions.checkNotNullFromProvides.
     */
    public static app.zalnotro.ZalnoTroAlertDialogBase provideZalnoTroAlertDialog(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideZalnoTroDialogPresenter(zalnoTroTracking));
    }
}
