package app.di;

public abstract class ProvidesZipPresenterModule implements aq.d_2 {
    /**
     * Static only: the module's result is cast to ZipPresenterBase after aq.g_2.d.
     */
    public static app.registration.ZipPresenterBase provideZipPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.ZipPresenterBase) aq.g_2.d(module.provideZipPresenter(checkoutActions));
    }
}
