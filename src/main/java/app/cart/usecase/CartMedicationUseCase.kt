/*
 * Thin wrappers that pass cart item operations to the repository, two through result callbacks and
 * one as a suspending call that returns its result.
 */
package app.cart.usecase

import app.callbacks.ResultCallback

import app.core.error.CallResult
import com.fentero.core.data.remote.cart.CartItem

import cart2.CartRepository

class CartMedicationUseCase (
    private val cartRepository: CartRepository
){
    /**
     * Delegates to loadFromRx with the given rx number, and the resulting cart item list goes to
     * the callback.
     */
    fun removeRxFromCart(rxNumber: String, callback: ResultCallback<List<CartItem>>) {
        cartRepository.loadFromRx(rxNumber, callback)
    }

    /**
     * Delegates to loadFromPerson with the person number and ndc.
     */
    fun addItemByNdc(personNumber: String, ndc: String, callback: ResultCallback<List<CartItem>>) {
        cartRepository.loadFromPerson(personNumber, ndc, callback)
    }

    /**
     * Suspending variant that returns the result directly; null arguments are passed on
     * unchanged.
     */
    suspend fun fetchItemDetails(personNumber: String?, ndc: String?): CallResult<List<CartItem>> {
        return cartRepository.loadFromPersonSuspended(personNumber, ndc)
    }
}
