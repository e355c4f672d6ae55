package app.di;

public abstract class ProvidesMoreAboutYouModule implements dagger.internal.Factory {
    /**
     * Static only: the module's result is cast to MoreAboutYouPresenterBase after aq.g_2.d.
     */
    public static app.registration.MoreAboutYouPresenterBase provideMoreAboutYouPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.MoreAboutYouPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMoreAboutYouPresenter(checkoutActions));
    }
}
