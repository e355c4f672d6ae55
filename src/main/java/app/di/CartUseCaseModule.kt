/*
 * Wires the cart use cases. Six of them each wrap a single CartRepository. A
 * PrescriptionCartRepository combines the profile, prescription and cart sources, and a
 * CartReviewPresenter is built on that repository plus the address use case. Every method
 * constructs a new object.
 */
package app.di

import app.cart.usecase.CartAddRxUseCase
import app.cart.usecase.CartAddressUseCase
import app.cart.usecase.CartLoadUseCase
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.CartOrderUseCase
import app.cart.usecase.CartReviewPresenter
import app.cart.usecase.CartUpdateUseCase
import app.cart.usecase.PrescriptionCartRepository
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import cart2.CartRepository

/**
 * The cart use cases, each a thin step over the one cart repository.
 */
class CartUseCaseModule {

    fun provideAddPrescriptionToCartUseCase(repository: CartRepository): CartAddRxUseCase =
        CartAddRxUseCase(repository)

    /**
     * The return type, not the method name, decides what is built: this one yields a
     * CartOrderUseCase.
     */
    fun provideCartQuantityUseCase(repository: CartRepository): CartOrderUseCase =
        CartOrderUseCase(repository)

    fun provideCartReviewUseCase(repository: CartRepository): CartAddressUseCase =
        CartAddressUseCase(repository)

    fun provideCartTotalUseCase(repository: CartRepository): CartUpdateUseCase =
        CartUpdateUseCase(repository)

    fun provideRemovePrescriptionFromCartUseCase(repository: CartRepository): CartMedicationUseCase =
        CartMedicationUseCase(repository)

    fun provideUpdateCartUseCase(repository: CartRepository): CartLoadUseCase =
        CartLoadUseCase(repository)

    fun provideGetPrescriptionsUseCase(
        profileRepository: ProfileRepository,
        prescriptionManager: PrescriptionManager,
        cartRepository: CartRepository
    ): PrescriptionCartRepository =
        PrescriptionCartRepository(profileRepository, prescriptionManager, cartRepository)

    /**
     * Depends on two other bindings in this module, provideGetPrescriptionsUseCase and
     * provideCartReviewUseCase, so both must resolve before this one can.
     */
    fun provideCheckoutUseCase(
        repository: PrescriptionCartRepository,
        addressUseCase: CartAddressUseCase
    ): CartReviewPresenter = CartReviewPresenter(repository, addressUseCase)
}
