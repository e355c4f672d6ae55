/*
 * Produces the CartStateStore from a ScopedCoroutineOwner by calling
 * CoroutineModule.provideSessionCoordinator. get() fetches the owner from its provider on every
 * call and delegates to the static method, which throws NullPointerException on a null module
 * result.
 */
package app.di;

import app.coroutine.ScopedCoroutineOwner;
import app.state.CartStateStore;

public final class CartStateStoreFactory implements dagger.internal.Factory {
    public final CoroutineModule module;
    public final dagger.internal.Provider coroutineOwnerProvider;

    public CartStateStoreFactory(CoroutineModule module, dagger.internal.Provider coroutineOwnerProvider) {
        this.module = module;
        this.coroutineOwnerProvider = coroutineOwnerProvider;
    }

    public static CartStateStoreFactory create(CoroutineModule module, dagger.internal.Provider coroutineOwnerProvider) {
        return new CartStateStoreFactory(module, coroutineOwnerProvider);
    }

    /**
     * There is no cast here, so provideSessionCoordinator's declared return type must be
     * assignable to CartStateStore.
     */
    public static CartStateStore provideCartStateStore(CoroutineModule module, ScopedCoroutineOwner coroutineOwnerProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSessionCoordinator(coroutineOwnerProvider));
    }

    @Override
    public CartStateStore get() {
        return provideCartStateStore(this.module, (ScopedCoroutineOwner) this.coroutineOwnerProvider.get());
    }
}
