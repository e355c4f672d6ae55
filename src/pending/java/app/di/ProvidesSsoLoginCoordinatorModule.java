/*
 * Builds an SSO login coordinator by passing the checkout analytics actions to ProvidersModule and
 * rejecting a null result.
 */
package app.di;

import app.analytics.CheckoutActions;

public abstract class ProvidesSsoLoginCoordinatorModule implements dagger.internal.Factory {
    /**
     * Static only: the result is cast to login.SsoLoginCoordinator after Preconditions.checkNotNullFromProvides.
     */
    public static login.SsoLoginCoordinator provideSsoLoginCoordinator(ProvidersModule module, CheckoutActions checkoutActions) {
        // If the module returns null, checkNotNullFromProvides throws rather than passing it on.
        return (login.SsoLoginCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSsoLoginCoordinator(checkoutActions));
    }
}
