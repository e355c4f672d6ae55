package app.di;

public abstract class ProvidesEmailAddressModule implements aq.d_2 {
    public static app.registration.EmailAddressPresenterBase provideEmailAddressPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        // Static only: the module's result is cast to EmailAddressPresenterBase after aq.g_2.d.
        return (app.registration.EmailAddressPresenterBase) aq.g_2.d(module.provideEmailAddressPresenter(checkoutActions));
    }
}
