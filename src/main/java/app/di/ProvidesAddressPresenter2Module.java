package app.di;

public abstract class ProvidesAddressPresenter2Module implements dagger.internal.Factory {
    /**
     * Separate from ProvidesAddressPresenterModule; it yields AddressPresenterBase2 via
     * provideAddressPresenter2.
     */
    public static app.registration.AddressPresenterBase2 provideAddressPresenter2(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.AddressPresenterBase2) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrimeMemberPresenter(checkoutActions));
    }
}
