package app.di;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.cart.review.BaseShippingMethodPresenter;

/**
 * Abstract, so it is used only through its static method, which builds a BaseShippingMethodPresenter.
 */
public abstract class VendorServiceProvider implements dagger.internal.Factory<BaseShippingMethodPresenter> {
    public static BaseShippingMethodPresenter provideVendorService(ProvidersModule appComponent, FeatureFlags featureFlags, CheckoutActions checkoutActions) {
        return (BaseShippingMethodPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideBaseShippingMethodPresenter(featureFlags, checkoutActions));
    }
}
