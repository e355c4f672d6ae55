package app.di;

import app.analytics.CheckoutActions;
import app.cart.review.BaseSchedulingPresenter;

public abstract class AddressProvider implements aq.d_2<BaseSchedulingPresenter> {
    /**
     * Returns the BaseSchedulingPresenter that appComponent.schedulingPresenter builds from
     * checkoutActions.
     */
    public static BaseSchedulingPresenter provideAddress(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (BaseSchedulingPresenter) aq.g_2.d(appComponent.schedulingPresenter(checkoutActions));
    }
}
