/*
 * Wraps CartUseCaseModule.provideAddPrescriptionToCartUseCase as a provider. get() pulls a
 * CartRepository from the held provider and passes it, with the module, to the static provide,
 * which rejects a null result. Nothing is cached, so every get() repeats the repository lookup and
 * the module call.
 */
package modules;

import app.di.CartUseCaseModule;
import cart2.CartRepository;
import app.cart.usecase.CartAddRxUseCase;

/**
 * Supplies CartAddRxUseCase through CartUseCaseModule.provideAddPrescriptionToCartUseCase, as the component calls it.
 */
public final class TokenProviderFactory implements dagger.internal.Factory {
    public final CartUseCaseModule module;
    public final dagger.internal.Provider cartRepositoryProvider;

    public TokenProviderFactory(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        this.module = module;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static TokenProviderFactory create(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        return new TokenProviderFactory(module, cartRepositoryProvider);
    }

    /**
     * Because it is static, it can be called without a factory instance. A null from the module
     * throws NullPointerException instead of being returned.
     */
    public static CartAddRxUseCase provide(CartUseCaseModule module, CartRepository cartRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAddPrescriptionToCartUseCase(cartRepository));
    }

    @Override
    public CartAddRxUseCase get() {
        return provide(this.module, (CartRepository) this.cartRepositoryProvider.get());
    }
}
