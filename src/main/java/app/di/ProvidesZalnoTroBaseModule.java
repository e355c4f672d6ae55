/*
 * Static helper that gets ZalnoTroBasePresenter2 from ProvidersModule.provideZalnoTroPresenterOne.
 */
package app.di;

public abstract class ProvidesZalnoTroBaseModule implements dagger.internal.Factory {
    /**
     * A null result throws NullPointerException before the cast is reached. A wrong non-null type
     * fails with ClassCastException.
     */
    public static app.zalnotro.ZalnoTroBasePresenter2 provideZalnoTroBasePresenter(ProvidersModule module, app.analytics.ZalnoTroTracking zalnoTroTracking) {
        // Takes ZalnoTroTracking; the result is cast to ZalnoTroBasePresenter2 after Preconditions.checkNotNullFromProvides.
        return (app.zalnotro.ZalnoTroBasePresenter2) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideZalnoTroPresenterOne(zalnoTroTracking));
    }
}
