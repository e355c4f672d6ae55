package app.di;

public abstract class ProvidesCheckoutPresenterModule implements dagger.internal.Factory {
    /**
     * Static only: the module's result is cast to BaseCheckoutPresenter after Preconditions.checkNotNullFromProvides.
     */
    public static app.cart.review.BaseCheckoutPresenter provideCheckoutPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.cart.review.BaseCheckoutPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRefillAnalyticsPresenter(checkoutActions));
    }
}
