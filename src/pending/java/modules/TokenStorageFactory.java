package modules;

import app.di.CartUseCaseModule;
import cart2.CartRepository;
import tokens.TokenStorage;

/**
 * Supplies TokenStorage through CartUseCaseModule.provideTokenStorage, as the component calls it.
 */
public final class TokenStorageFactory implements dagger.internal.Factory {
    public final CartUseCaseModule module;
    public final dagger.internal.Provider cartRepositoryProvider;

    public TokenStorageFactory(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        this.module = module;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static TokenStorageFactory create(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        return new TokenStorageFactory(module, cartRepositoryProvider);
    }

    public static TokenStorage provide(CartUseCaseModule module, CartRepository cartRepository) {
        return (TokenStorage) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTokenStorage(cartRepository));
    }

    @Override
    public TokenStorage get() {
        return provide(this.module, (CartRepository) this.cartRepositoryProvider.get());
    }
}
