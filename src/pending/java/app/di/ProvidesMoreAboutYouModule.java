package app.di;

public abstract class ProvidesMoreAboutYouModule implements aq.d_2 {
    /**
     * Static only: the module's result is cast to MoreAboutYouPresenterBase after aq.g_2.d.
     */
    public static app.registration.MoreAboutYouPresenterBase provideMoreAboutYouPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.MoreAboutYouPresenterBase) aq.g_2.d(module.provideMoreAboutYouPresenter(checkoutActions));
    }
}
