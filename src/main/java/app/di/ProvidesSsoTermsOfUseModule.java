package app.di;

public abstract class ProvidesSsoTermsOfUseModule implements dagger.internal.Factory {
    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides, then is cast to SsoLoginTermsOfUsePresenter.
     */
    public static termsofuse.SsoLoginTermsOfUsePresenter provideSsoTermsOfUsePresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSsoTermsOfUseTrackingPresenter(checkoutActions));
    }
}
