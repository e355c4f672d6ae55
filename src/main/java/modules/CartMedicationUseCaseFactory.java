/*
 * Creates a CartMedicationUseCase from a CartRepository through
 * CartUseCaseModule.provideRemovePrescriptionFromCartUseCase. The factory holds only the module
 * and the repository provider, and every get fetches the repository and asks the module again.
 */
package modules;

import app.cart.usecase.CartMedicationUseCase;
import app.di.CartUseCaseModule;
import cart2.CartRepository;

/**
 * Supplies CartMedicationUseCase through CartUseCaseModule.provideRemovePrescriptionFromCartUseCase, as the component calls it.
 */
public final class CartMedicationUseCaseFactory implements dagger.internal.Factory {
    public final CartUseCaseModule module;
    /**
     * Expected to yield a CartRepository; get casts its value and throws ClassCastException
     * otherwise.
     */
    public final dagger.internal.Provider cartRepositoryProvider;

    public CartMedicationUseCaseFactory(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        this.module = module;
        this.cartRepositoryProvider = cartRepositoryProvider;
    }

    public static CartMedicationUseCaseFactory create(CartUseCaseModule module, dagger.internal.Provider cartRepositoryProvider) {
        return new CartMedicationUseCaseFactory(module, cartRepositoryProvider);
    }

    /**
     * A null module result raises NullPointerException here, so the use case handed out is never
     * null.
     */
    public static CartMedicationUseCase provide(CartUseCaseModule module, CartRepository cartRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRemovePrescriptionFromCartUseCase(cartRepository));
    }

    @Override
    public CartMedicationUseCase get() {
        return provide(this.module, (CartRepository) this.cartRepositoryProvider.get());
    }
}
