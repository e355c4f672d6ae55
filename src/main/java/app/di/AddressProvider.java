/*
 * Static entry point that gets a BaseSchedulingPresenter from ProvidersModule. The class is
 * abstract and has no state, so callers use only the static method.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.cart.review.BaseSchedulingPresenter;

public abstract class AddressProvider implements dagger.internal.Factory<BaseSchedulingPresenter> {
    /**
     * Returns the BaseSchedulingPresenter that appComponent.providePaymentMethodPresenter builds from
     * checkoutActions.
     */
    public static BaseSchedulingPresenter provideAddress(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides throws if providePaymentMethodPresenter returns null, so
        // callers never receive null; the cast then fixes the static type to
        // BaseSchedulingPresenter.
        return (BaseSchedulingPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.providePaymentMethodPresenter(checkoutActions));
    }
}
