package app.di;

import app.analytics.CheckoutActions;
import app.registration.AbstractInputPresenter;

public abstract class DeliveryProvider implements aq.d_2<AbstractInputPresenter> {
    /**
     * Builds an AbstractInputPresenter through appComponent.inputPresenter, with checkoutActions
     * only.
     */
    public static AbstractInputPresenter provideDelivery(AppComponent appComponent, CheckoutActions checkoutActions) {
        return (AbstractInputPresenter) aq.g_2.d(appComponent.inputPresenter(checkoutActions));
    }
}
