/*
 * Supplies SessionTimeoutCallbacks by passing the CartStateStore from its provider to
 * ApplicationModule.createBusEventSubscriber. get() resolves the store per call and delegates to
 * the static provideSessionTimeoutCallbacks, which throws NullPointerException if the module
 * returns null. CartStateStore is the type CartStateStoreFactory produces.
 */
package app.di;

import app.state.CartStateStore;

public final class SessionTimeoutCallbacksFactory implements dagger.internal.Factory {
    public final ApplicationModule module;
    public final dagger.internal.Provider cartStateStoreProvider;

    public SessionTimeoutCallbacksFactory(ApplicationModule module, dagger.internal.Provider cartStateStoreProvider) {
        this.module = module;
        this.cartStateStoreProvider = cartStateStoreProvider;
    }

    public static SessionTimeoutCallbacksFactory create(ApplicationModule module, dagger.internal.Provider cartStateStoreProvider) {
        return new SessionTimeoutCallbacksFactory(module, cartStateStoreProvider);
    }

    public static app.common.SessionTimeoutCallbacks provideSessionTimeoutCallbacks(ApplicationModule module, CartStateStore cartStateStoreProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createBusEventSubscriber(cartStateStoreProvider));
    }

    @Override
    public app.common.SessionTimeoutCallbacks get() {
        return provideSessionTimeoutCallbacks(this.module, (CartStateStore) this.cartStateStoreProvider.get());
    }
}
