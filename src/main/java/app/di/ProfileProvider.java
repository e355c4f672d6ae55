/*
 * Static-only factory that yields a BaseRequestRxPresenter from ProvidersModule; the class holds
 * no state.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.melderel.BaseRequestRxPresenter;

public abstract class ProfileProvider implements dagger.internal.Factory<BaseRequestRxPresenter> {
    /**
     * Yields a BaseRequestRxPresenter from appComponent.provideMeldeRelSearchPrescriberPresenter, built with
     * checkoutActions only.
     */
    public static BaseRequestRxPresenter provideProfile(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // A null return from the module throws in the null check, before the cast.
        return (BaseRequestRxPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideMeldeRelSearchPrescriberPresenter(checkoutActions));
    }
}
