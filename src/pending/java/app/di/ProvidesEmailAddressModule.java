package app.di;

public abstract class ProvidesEmailAddressModule implements dagger.internal.Factory {
    public static app.registration.EmailAddressPresenterBase provideEmailAddressPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        // Static only: the module's result is cast to EmailAddressPresenterBase after Preconditions.checkNotNullFromProvides.
        return (app.registration.EmailAddressPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEmailAddressPresenter(checkoutActions));
    }
}
