/*
 * Creates a CartUpdateUseCase from a CartRepository through
 * CartUseCaseModule.provideCartTotalUseCase. get pulls the repository from the stored provider at
 * call time and hands it to the static provide, which the component can also call directly.
 */
package modules;

import app.cart.usecase.CartUpdateUseCase;
import app.di.CartUseCaseModule;
import cart2.CartRepository;

/**
 * Supplies CartUpdateUseCase through CartUseCaseModule.provideCartTotalUseCase, as the component calls it.
 */
public final class CartUpdateUseCaseFactory implements dagger.internal.Factory {
    public final CartUseCaseModule module;
    public final dagger.internal.Provider cartRepositoryProvider;

    public CartUpdateUseCaseFactory(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        this.module = module;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CartUpdateUseCaseFactory create(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        return new CartUpdateUseCaseFactory(module, cartRepositoryProvider);
    }

    /**
     * A null from the module is rejected with NullPointerException.
     */
    public static CartUpdateUseCase provide(CartUseCaseModule module, CartRepository cartRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartTotalUseCase(cartRepository));
    }

    /**
     * Nothing is cached here, so every call reaches the module.
     */
    @Override
    public CartUpdateUseCase get() {
        return provide(this.module, (CartRepository) this.cartRepositoryProvider.get());
    }
}
