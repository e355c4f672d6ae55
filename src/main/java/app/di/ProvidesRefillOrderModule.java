package app.di;

public abstract class ProvidesRefillOrderModule implements dagger.internal.Factory {
    /**
     * Static only: the module's result is cast to BaseRefillOrderPresenter after Preconditions.checkNotNullFromProvides.
     */
    public static app.cart.review.BaseRefillOrderPresenter provideRefillOrderPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.cart.review.BaseRefillOrderPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeliveryDatePresenter(checkoutActions));
    }
}
