package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.cart.review.ShippingMethodPresenter2;

/**
 * Abstract, so it is used only through its static method, which builds a ShippingMethodPresenter2.
 */
public abstract class VendorServiceProvider implements dagger.internal.Factory<ShippingMethodPresenter2> {
    public static ShippingMethodPresenter2 provideVendorService(ProvidersModule appComponent, FeatureFlags featureFlags, CheckoutActions checkoutActions) {
        return (ShippingMethodPresenter2) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideShippingMethodPresenter2(featureFlags, checkoutActions));
    }
}
