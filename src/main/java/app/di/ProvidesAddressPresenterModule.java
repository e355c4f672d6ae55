/*
 * Exposes one static method that gets an AddressPresenterBase from
 * ProvidersModule.provideConfirmPresenter, given CheckoutActions.
 */
package app.di;

public abstract class ProvidesAddressPresenterModule implements dagger.internal.Factory {
    /**
     * Separate from ProvidesPrimeMemberPresenterModule; it yields AddressPresenterBase via
     * provideAddressPresenter.
     */
    public static app.registration.AddressPresenterBase provideAddressPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        // Null is rejected before the cast, since a cast alone lets null through. A non-null value
        // of another type fails with ClassCastException.
        return (app.registration.AddressPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfirmPresenter(checkoutActions));
    }
}
