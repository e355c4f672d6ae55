package app.di;

import app.analytics.CheckoutActions;

public abstract class ProvidesSsoLoginCoordinatorModule implements aq.d_2 {
    /**
     * Static only: the result is cast to login.SsoLoginCoordinator after aq.g_2.d.
     */
    public static login.SsoLoginCoordinator provideSsoLoginCoordinator(ProvidersModule module, CheckoutActions checkoutActions) {
        return (login.SsoLoginCoordinator) aq.g_2.d(module.provideSsoLoginCoordinator(checkoutActions));
    }
}
