/*
 * Forwards a request to add a prescription's items to the cart straight to the repository, passing
 * the caller's callback through unchanged.
 */
package app.cart.usecase

import cart2.CartRepository

import app.callbacks.ResultCallback
import com.fentero.core.data.remote.cart.CartItem

class CartAddRxUseCase (
    private val cartRepository: CartRepository
) {
    fun addRxToCart(rxNumber: String, loadPrices: Boolean, callback: ResultCallback<List<CartItem>>) {
        cartRepository.fetchRxItems(rxNumber, loadPrices, callback)
    }
}
