package app.di;

public abstract class ProvidesSsoTermsOfUseModule implements dagger.internal.Factory {
    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides, then is cast to SsoTermsOfUseBasePresenter.
     */
    public static app.esi.login.SsoTermsOfUseBasePresenter provideSsoTermsOfUsePresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.esi.login.SsoTermsOfUseBasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSsoTermsPresenter(checkoutActions));
    }
}
