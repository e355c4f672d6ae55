/*
 * Supplies a RequestRxFormPresenter to Dagger's graph by handing construction to AppComponent.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.melderel.RequestRxFormPresenter;

public abstract class AccountProvider implements dagger.internal.Factory<RequestRxFormPresenter> {
    /**
     * Builds the RequestRxFormPresenter through appComponent. Only checkoutActions is passed in.
     */
    public static RequestRxFormPresenter provideAccount(AppComponent appComponent, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides throws NullPointerException if the component returns null, so
        // callers never get a null presenter.
        return (RequestRxFormPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.requestRxFormPresenter(checkoutActions));
    }
}
