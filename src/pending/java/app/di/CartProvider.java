package app.di;

import app.valvarex.refill.RefillDispatcher;
import app.analytics.CheckoutActions;
import prescription.refill.InteractorPresenter;

public abstract class CartProvider implements aq.d_2<InteractorPresenter> {
    /**
     * Returns an InteractorPresenter. refillDispatcher comes before checkoutActions, matching
     * appComponent.interactorPresenter.
     */
    public static InteractorPresenter provideCart(AppComponent appComponent, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions) {
        return (InteractorPresenter) aq.g_2.d(appComponent.interactorPresenter(refillDispatcher, checkoutActions));
    }
}
