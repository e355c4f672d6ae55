/*
 * Creates a CartLoadUseCase from a CartRepository by calling
 * CartUseCaseModule.provideUpdateCartUseCase. The repository is fetched from the provider at get
 * time, so each get passes whatever instance that provider yields then.
 */
package modules;

import app.cart.usecase.CartLoadUseCase;
import app.di.CartUseCaseModule;
import cart2.CartRepository;

/**
 * Supplies CartLoadUseCase through CartUseCaseModule.provideUpdateCartUseCase, as the component calls it.
 */
public final class CartLoadUseCaseFactory implements dagger.internal.Factory {
    public final CartUseCaseModule module;
    public final dagger.internal.Provider cartRepositoryProvider;

    public CartLoadUseCaseFactory(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        this.module = module;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CartLoadUseCaseFactory create(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        return new CartLoadUseCaseFactory(module, cartRepositoryProvider);
    }

    /**
     * checkNotNullFromProvides turns a null from provideUpdateCartUseCase into a
     * NullPointerException.
     */
    public static CartLoadUseCase provide(CartUseCaseModule module, CartRepository cartRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdateCartUseCase(cartRepository));
    }

    /**
     * The provider's value is cast to CartRepository before the static call.
     */
    @Override
    public CartLoadUseCase get() {
        return provide(this.module, (CartRepository) this.cartRepositoryProvider.get());
    }
}
