package app.di;

public abstract class ProvidesRefillOrderModule implements aq.d_2 {
    /**
     * Static only: the module's result is cast to BaseRefillOrderPresenter after aq.g_2.d.
     */
    public static app.cart.review.BaseRefillOrderPresenter provideRefillOrderPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.cart.review.BaseRefillOrderPresenter) aq.g_2.d(module.provideRefillOrderPresenter(checkoutActions));
    }
}
