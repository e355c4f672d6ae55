package app.di;

public abstract class ProvidesOrderFailureModule implements aq.d_2 {
    public static app.cart.review.OrderFailureBasePresenter provideOrderFailurePresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        // Static only: the module's result is cast to OrderFailureBasePresenter after aq.g_2.d.
        return (app.cart.review.OrderFailureBasePresenter) aq.g_2.d(module.provideOrderFailurePresenter(checkoutActions));
    }
}
