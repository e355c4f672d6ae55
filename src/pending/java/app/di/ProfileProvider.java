package app.di;

import app.analytics.CheckoutActions;
import app.melderel.BaseRequestRxPresenter;

public abstract class ProfileProvider implements aq.d_2<BaseRequestRxPresenter> {
    /**
     * Yields a BaseRequestRxPresenter from appComponent.requestRxPresenter, built with
     * checkoutActions only.
     */
    public static BaseRequestRxPresenter provideProfile(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (BaseRequestRxPresenter) aq.g_2.d(appComponent.requestRxPresenter(checkoutActions));
    }
}
