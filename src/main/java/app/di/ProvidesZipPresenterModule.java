package app.di;

public abstract class ProvidesZipPresenterModule implements dagger.internal.Factory {
    /**
     * Static only: the module's result is cast to ZipPresenterBase after Preconditions.checkNotNullFromProvides.
     */
    public static app.registration.ZipPresenterBase provideZipPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.ZipPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.adminRxNumberPresenter(checkoutActions));
    }
}
