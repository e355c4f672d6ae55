/*
 * Static-only factory that gets a RequestRxDetailsPresenter from
 * AppComponent.requestRxDetailsPresenter using CheckoutActions.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.melderel.RequestRxDetailsPresenter;

public abstract class SupportProvider implements dagger.internal.Factory<RequestRxDetailsPresenter> {
    public static RequestRxDetailsPresenter provideSupport(AppComponent appComponent, CheckoutActions checkoutActions) {
        // The null check runs first, so a null result throws instead of being cast.
        return (RequestRxDetailsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.requestRxDetailsPresenter(checkoutActions));
    }
}
