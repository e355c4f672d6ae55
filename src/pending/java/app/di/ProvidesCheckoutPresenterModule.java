package app.di;

public abstract class ProvidesCheckoutPresenterModule implements aq.d_2 {
    /**
     * Static only: the module's result is cast to BaseCheckoutPresenter after aq.g_2.d.
     */
    public static app.cart.review.BaseCheckoutPresenter provideCheckoutPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.cart.review.BaseCheckoutPresenter) aq.g_2.d(module.provideCheckoutPresenter(checkoutActions));
    }
}
