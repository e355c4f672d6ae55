/*
 * Creates a CartOrderUseCase from a CartRepository through
 * CartUseCaseModule.provideCartQuantityUseCase. The static provide lets callers that already hold
 * a repository skip the provider, while get supplies the repository from the stored provider.
 */
package modules;

import app.cart.usecase.CartOrderUseCase;
import app.di.CartUseCaseModule;
import cart2.CartRepository;

/**
 * Supplies CartOrderUseCase through CartUseCaseModule.provideCartQuantityUseCase, as the component calls it.
 */
public final class CartOrderUseCaseFactory implements dagger.internal.Factory {
    public final CartUseCaseModule module;
    public final dagger.internal.Provider cartRepositoryProvider;

    public CartOrderUseCaseFactory(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        this.module = module;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CartOrderUseCaseFactory create(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        return new CartOrderUseCaseFactory(module, cartRepositoryProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static CartOrderUseCase provide(CartUseCaseModule module, CartRepository cartRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartQuantityUseCase(cartRepository));
    }

    /**
     * No result is cached, so two get calls make two module calls.
     */
    @Override
    public CartOrderUseCase get() {
        return provide(this.module, (CartRepository) this.cartRepositoryProvider.get());
    }
}
