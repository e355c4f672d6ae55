package app.di;

import app.state.CartStateStore;

/**
 * Supplies SessionTimeoutCallbacks built by the application module's createBusEventSubscriber from
 * the cart state store. The module is called again on every get().
 */
public final class SessionTimeoutCallbacksFactory implements aq.d_2 {
    public final ApplicationModule module;
    public final aq.h_2 cartStateStoreProvider;

    public SessionTimeoutCallbacksFactory(ApplicationModule module, aq.h_2 cartStateStoreProvider) {
        this.module = module;
        this.cartStateStoreProvider = cartStateStoreProvider;
    }

    public static SessionTimeoutCallbacksFactory create(ApplicationModule module, aq.h_2 cartStateStoreProvider) {
        return new SessionTimeoutCallbacksFactory(module, cartStateStoreProvider);
    }

    public static app.common.SessionTimeoutCallbacks provideSessionTimeoutCallbacks(ApplicationModule module, CartStateStore cartStateStoreProvider) {
        return (app.common.SessionTimeoutCallbacks) aq.g_2.d(module.createBusEventSubscriber(cartStateStoreProvider));
    }

    @Override
    public app.common.SessionTimeoutCallbacks get() {
        // The provider must yield a CartStateStore, or this cast throws.
        return provideSessionTimeoutCallbacks(this.module, (CartStateStore) this.cartStateStoreProvider.get());
    }
}
