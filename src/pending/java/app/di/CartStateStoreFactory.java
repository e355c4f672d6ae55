package app.di;

import app.coroutine.ScopedCoroutineOwner;
import app.state.CartStateStore;

/**
 * Supplies the CartStateStore via provideSessionCoordinator, given a ScopedCoroutineOwner.
 * SessionTimeoutCallbacksFactory takes a CartStateStore.
 */
public final class CartStateStoreFactory implements aq.d_2 {
    public final CoroutineModule module;
    public final aq.h_2 coroutineOwnerProvider;

    public CartStateStoreFactory(CoroutineModule module, aq.h_2 coroutineOwnerProvider) {
        this.module = module;
        this.coroutineOwnerProvider = coroutineOwnerProvider;
    }

    public static CartStateStoreFactory create(CoroutineModule module, aq.h_2 coroutineOwnerProvider) {
        return new CartStateStoreFactory(module, coroutineOwnerProvider);
    }

    public static CartStateStore provideCartStateStore(CoroutineModule module, ScopedCoroutineOwner coroutineOwnerProvider) {
        return (CartStateStore) aq.g_2.d(module.provideSessionCoordinator(coroutineOwnerProvider));
    }

    @Override
    public CartStateStore get() {
        // The coroutine owner is fetched on every call, so the store receives whatever that
        // provider returns at that moment.
        return provideCartStateStore(this.module, (ScopedCoroutineOwner) this.coroutineOwnerProvider.get());
    }
}
