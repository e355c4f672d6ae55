package app.di;

public abstract class ProvidesMeldeRelMainModule implements aq.d_2 {
    /**
     * Static only: the main presenter is cast after passing through aq.g_2.d.
     */
    public static app.melderel.MeldeRelMainPresenter provideMeldeRelMainPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.melderel.MeldeRelMainPresenter) aq.g_2.d(module.provideMeldeRelMainPresenter(checkoutActions));
    }
}
