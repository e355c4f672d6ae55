/*
 * Static-only factory that gets an AbstractInputPresenter from ProvidersModule.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.AbstractInputPresenter;

public abstract class DeliveryProvider implements dagger.internal.Factory<AbstractInputPresenter> {
    /**
     * Builds an AbstractInputPresenter through appComponent.provideSsnEntryPresenter, with checkoutActions
     * only.
     */
    public static AbstractInputPresenter provideDelivery(ProvidersModule appComponent, CheckoutActions checkoutActions) {
        // The result of provideSsnEntryPresenter is null-checked before the cast, so a null return
        // throws instead of reaching the caller.
        return (AbstractInputPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(appComponent.provideSsnEntryPresenter(checkoutActions));
    }
}
