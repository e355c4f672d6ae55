/*
 * Forwards cart item updates, and the selected state of a single prescription, to the repository;
 * the updated cart item list comes back through the callback.
 */
package app.cart.usecase

import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.order.UpdateCartItemRequest

import app.callbacks.ResultCallback

import cart2.CartRepository

class CartUpdateUseCase(
    private val cartRepository: CartRepository
) {
    fun updateCartItems(updateCartItemsRequest: List<UpdateCartItemRequest>, callback: ResultCallback<List<CartItem>>) {
        cartRepository.addCartItems(updateCartItemsRequest, callback)
    }

    /**
     * Delegates to fetchRefillItems with the rx number and the selected flag.
     */
    fun setRxSelected(rxNumber: String, isSelected: Boolean, callback: ResultCallback<List<CartItem>>) {
        cartRepository.fetchRefillItems(rxNumber, isSelected, callback)
    }
}
