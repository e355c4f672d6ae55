package app.di;

public abstract class ProvidesRequestRxModule implements dagger.internal.Factory {
    /**
     * Static only: the module's result is cast to RequestRxPresenter after aq.g_2.d.
     */
    public static app.melderel.RequestRxPresenter provideRequestRxPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.melderel.RequestRxPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRequestRxPresenter(checkoutActions));
    }
}
