package app.di;

public abstract class ProvidesMeldeRelFlowModule implements aq.d_2 {
    /**
     * Static only: the flow presenter is cast after passing through aq.g_2.d.
     */
    public static app.melderel.MeldeRelFlowPresenter provideMeldeRelFlowPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.melderel.MeldeRelFlowPresenter) aq.g_2.d(module.provideMeldeRelFlowPresenter(checkoutActions));
    }
}
