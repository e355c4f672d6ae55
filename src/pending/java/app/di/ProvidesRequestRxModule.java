package app.di;

public abstract class ProvidesRequestRxModule implements aq.d_2 {
    /**
     * Static only: the module's result is cast to RequestRxPresenter after aq.g_2.d.
     */
    public static app.melderel.RequestRxPresenter provideRequestRxPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.melderel.RequestRxPresenter) aq.g_2.d(module.provideRequestRxPresenter(checkoutActions));
    }
}
