package app.di;

public abstract class ProvidesRequestRxModule implements dagger.internal.Factory {
    /**
     * Static only: the module's result is cast to RequestRxPresenter after Preconditions.checkNotNullFromProvides.
     */
    public static app.melderel.RequestRxPresenter provideRequestRxPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.melderel.RequestRxPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMeldeRelRecentPrescriberPresenter(checkoutActions));
    }
}
