/*
 * Adapts CartUseCaseModule.provideCartReviewUseCase to the provider interface. get() fetches a
 * CartRepository from cartRepositoryProvider and hands it, with the module, to the static provide.
 * No result is kept, so each get() reaches the repository provider and the module again.
 */
package modules;

import app.di.CartUseCaseModule;
import cart2.CartRepository;
import app.cart.usecase.CartAddressUseCase;

/**
 * Supplies CartAddressUseCase through CartUseCaseModule.provideCartReviewUseCase, as the component calls it.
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

    public static CartAddressUseCase provide(CartUseCaseModule module, CartRepository cartRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartReviewUseCase(cartRepository));
    }

    @Override
    public CartAddressUseCase get() {
        // The raw provider returns Object, so this cast throws ClassCastException if it yields
        // anything other than a CartRepository.
        return provide(this.module, (CartRepository) this.cartRepositoryProvider.get());
    }
}
