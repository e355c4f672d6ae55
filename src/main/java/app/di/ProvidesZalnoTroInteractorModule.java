package app.di;

public abstract class ProvidesZalnoTroInteractorModule implements dagger.internal.Factory {
    /**
     * Takes ZalnoTroTracking rather than CheckoutActions, unlike most sibling presenter modules.
     */
    public static app.zalnotro.ZalnoTroInteractorPresenter provideZalnoTroInteractorPresenter(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideZalnoTroInteractorPresenter(zalnoTroTracking));
    }
}
