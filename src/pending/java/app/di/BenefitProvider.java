package app.di;

import app.analytics.CheckoutActions;
import app.melderel.RequestRxSearchPresenter;

public abstract class BenefitProvider implements aq.d_2<RequestRxSearchPresenter> {
    /**
     * Returns a RequestRxSearchPresenter. The cast throws ClassCastException if appComponent
     * returns another type.
     */
    public static RequestRxSearchPresenter provideBenefit(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (RequestRxSearchPresenter) aq.g_2.d(appComponent.requestRxSearchPresenter(checkoutActions));
    }
}
