/*
 * Holds only a static helper that asks ProvidersModule for the prime-member presenter with the
 * given CheckoutActions, throws on a null result and casts the value to PrimeMemberPresenterBase.
 */
package app.di;

public abstract class ProvidesPrimeMemberPresenterModule implements dagger.internal.Factory {
    /**
     * Separate from ProvidesAddressPresenterModule; it yields PrimeMemberPresenterBase via
     * providePrimeMemberPresenter.
     */
    public static app.registration.PrimeMemberPresenterBase providePrimeMemberPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.registration.PrimeMemberPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrimeMemberPresenter(checkoutActions));
    }
}
