package app.di;

public abstract class ProvidesAddressPresenterModule implements aq.d_2 {
    /**
     * Separate from ProvidesAddressPresenter2Module; it yields AddressPresenterBase via
     * provideAddressPresenter.
     */
    public static app.registration.AddressPresenterBase provideAddressPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.AddressPresenterBase) aq.g_2.d(module.provideAddressPresenter(checkoutActions));
    }
}
