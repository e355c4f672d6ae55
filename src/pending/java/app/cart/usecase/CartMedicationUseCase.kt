package app.cart.usecase

import app.callbacks.ResultCallback

import app.core.error.Outcome

import cart2.CartRepository

class CartMedicationUseCase (
    private val cartRepository: CartRepository
){
    fun removeRxFromCart(rxNumber: String, callback: ResultCallback<Any?>) {
        cartRepository.loadItemsForRx(rxNumber, callback)
    }

    fun addItemByNdc(personNumber: String, ndc: String, callback: ResultCallback<Any?>) {
        cartRepository.loadItemsForPerson(personNumber, ndc, callback)
    }

    /**
     * Suspending variant that returns the Outcome directly; null arguments are passed on
     * unchanged.
     */
    suspend fun fetchItemDetails(personNumber: String?, ndc: String?): Outcome {
        return cartRepository.loadItemsSuspended(personNumber, ndc)
    }
}
