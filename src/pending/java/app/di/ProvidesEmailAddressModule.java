package app.di;

public abstract class ProvidesEmailAddressModule implements dagger.internal.Factory {
    public static app.registration.EmailAddressPresenterBase provideEmailAddressPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        // Static only: the module's result is cast to EmailAddressPresenterBase after aq.g_2.d.
        return (app.registration.EmailAddressPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEmailAddressPresenter(checkoutActions));
    }
}
