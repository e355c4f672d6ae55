/*
 * Static-only factory that gets an InteractorPresenter from ProvidersModule using a
 * RefillDispatcher and CheckoutActions.
 */
package app.di;

import app.valvarex.refill.RefillDispatcher;
import app.analytics.CheckoutActions;
import prescription.refill.InteractorPresenter;

public abstract class CartProvider implements dagger.internal.Factory<InteractorPresenter> {
    /**
     * Returns an InteractorPresenter. refillDispatcher comes before checkoutActions, matching
     * appComponent.provideComparePricesPresenter.
     */
    public static InteractorPresenter provideCart(ProvidersModule appComponent, RefillDispatcher refillDispatcher, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides throws if provideComparePricesPresenter returns null; otherwise
        // the value is cast to InteractorPresenter and returned.
        return (InteractorPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideComparePricesPresenter(refillDispatcher, checkoutActions));
    }
}
