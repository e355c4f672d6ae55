/*
 * Static-only factory that gets a RequestRxSearchPresenter from
 * AppComponent.requestRxSearchPresenter, using AppComponent rather than ProvidersModule.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.melderel.RequestRxSearchPresenter;

public abstract class BenefitProvider implements dagger.internal.Factory<RequestRxSearchPresenter> {
    public static RequestRxSearchPresenter provideBenefit(AppComponent appComponent, CheckoutActions checkoutActions) {
        // A null return throws before the cast.
        return (RequestRxSearchPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.requestRxSearchPresenter(checkoutActions));
    }
}
