package app.di;

import app.analytics.CheckoutActions;
import app.melderel.RequestRxFormPresenter;

public abstract class AccountProvider implements aq.d_2<RequestRxFormPresenter> {
    /**
     * Builds the RequestRxFormPresenter through appComponent. Only checkoutActions is passed in.
     */
    public static RequestRxFormPresenter provideAccount(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (RequestRxFormPresenter) aq.g_2.d(appComponent.requestRxFormPresenter(checkoutActions));
    }
}
