package app.cart.usecase

import cart2.CartRepository

import app.callbacks.ResultCallback

class CartAddRxUseCase (
    private val cartRepository: CartRepository
) {
    /**
     * Forwards to fetchRxItems; the result arrives only through callback.
     */
    fun addRxToCart(rxNumber: String, loadPrices: Boolean, callback: ResultCallback<Any?>) {
        cartRepository.fetchRxItems(rxNumber, loadPrices, callback)
    }
}
