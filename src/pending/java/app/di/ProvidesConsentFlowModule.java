package app.di;

public abstract class ProvidesConsentFlowModule implements aq.d_2 {
    /**
     * Static only: the module's result is cast to ConsentFlowPresenterBase after aq.g_2.d.
     */
    public static app.presentation.ConsentFlowPresenterBase provideConsentFlowPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.presentation.ConsentFlowPresenterBase) aq.g_2.d(module.provideConsentFlowPresenter(checkoutActions));
    }
}
