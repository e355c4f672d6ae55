package app.di;

import app.analytics.CheckoutActions;
import app.melderel.RequestRxDetailsPresenter;

public abstract class SupportProvider implements aq.d_2<RequestRxDetailsPresenter> {
    /**
     * Returns a RequestRxDetailsPresenter. The cast throws ClassCastException on any other type.
     */
    public static RequestRxDetailsPresenter provideSupport(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (RequestRxDetailsPresenter) aq.g_2.d(appComponent.requestRxDetailsPresenter(checkoutActions));
    }
}
