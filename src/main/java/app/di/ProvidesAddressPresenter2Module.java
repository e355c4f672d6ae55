package app.di;

public abstract class ProvidesAddressPresenter2Module implements dagger.internal.Factory {
    /**
     * Separate from ProvidesAddressPresenterModule; it yields PrimeMemberPresenterBase via
     * provideAddressPresenter2.
     */
    public static app.registration.PrimeMemberPresenterBase provideAddressPresenter2(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.PrimeMemberPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrimeMemberPresenter(checkoutActions));
    }
}
