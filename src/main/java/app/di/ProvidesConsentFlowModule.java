package app.di;

public abstract class ProvidesConsentFlowModule implements dagger.internal.Factory {
    /**
     * Static only: the module's result is cast to ConsentFlowPresenterBase after Preconditions.checkNotNullFromProvides.
     */
    public static app.presentation.ConsentFlowPresenterBase provideConsentFlowPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDrugConsentPresenter(checkoutActions));
    }
}
