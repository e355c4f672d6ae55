/*
 * Builds a CartReviewPresenter from two inputs, a PrescriptionCartRepository and a
 * CartAddressUseCase, by calling CartUseCaseModule.provideCheckoutUseCase. Both inputs come from
 * providers held in fields. get reads them only when it runs, the repository first and the address
 * use case second.
 */
package modules;

import app.cart.usecase.CartReviewPresenter;
import app.cart.usecase.PrescriptionCartRepository;
import app.di.CartUseCaseModule;
import app.cart.usecase.CartAddressUseCase;

/**
 * Supplies CartReviewPresenter through CartUseCaseModule.provideCheckoutUseCase, as the component calls it.
 */
public final class CartReviewPresenterFactory implements dagger.internal.Factory {
    public final CartUseCaseModule module;
    public final dagger.internal.Provider prescriptionCartRepositoryProvider;
    /**
     * Must yield a CartAddressUseCase. get casts its value to that type and passes it as the
     * module's second argument.
     */
    public final dagger.internal.Provider tokenStorageProvider;

    public CartReviewPresenterFactory(CartUseCaseModule module, dagger.internal.Provider prescriptionCartRepositoryProvider, dagger.internal.Provider tokenStorageProvider) {
        this.module = module;
        this.prescriptionCartRepositoryProvider = prescriptionCartRepositoryProvider;
        this.tokenStorageProvider = tokenStorageProvider;
    }

    public static CartReviewPresenterFactory create(CartUseCaseModule module, dagger.internal.Provider prescriptionCartRepositoryProvider, dagger.internal.Provider tokenStorageProvider) {
        return new CartReviewPresenterFactory(module, prescriptionCartRepositoryProvider, tokenStorageProvider);
    }

    /**
     * The argument order must match provideCheckoutUseCase. A null result throws
     * NullPointerException.
     */
    public static CartReviewPresenter provide(CartUseCaseModule module, PrescriptionCartRepository prescriptionCartRepository, CartAddressUseCase tokenStorage) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckoutUseCase(prescriptionCartRepository, tokenStorage));
    }

    @Override
    public CartReviewPresenter get() {
        // A failed cast on either provider value stops the call before the module runs.
        return provide(this.module, (PrescriptionCartRepository) this.prescriptionCartRepositoryProvider.get(), (CartAddressUseCase) this.tokenStorageProvider.get());
    }
}
