package app.di;

public abstract class ProvidesMoreAboutYouModule implements dagger.internal.Factory {
    /**
     * Static only: the module's result is cast to MoreAboutYouPresenterBase after Preconditions.checkNotNullFromProvides.
     */
    public static app.registration.MoreAboutYouPresenterBase provideMoreAboutYouPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.MoreAboutYouPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConsentPresenter(checkoutActions));
    }
}
