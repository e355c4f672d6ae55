package app.di;

public abstract class ProvidesOrderFailureModule implements dagger.internal.Factory {
    public static app.cart.review.OrderFailureBasePresenter provideOrderFailurePresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        // Static only: the module's result is cast to OrderFailureBasePresenter after Preconditions.checkNotNullFromProvides.
        return (app.cart.review.OrderFailureBasePresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderFailurePresenter(checkoutActions));
    }
}
