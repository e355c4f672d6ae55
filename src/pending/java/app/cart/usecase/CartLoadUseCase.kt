package app.cart.usecase

import app.callbacks.ResultCallback

import cart2.CartRepository

class CartLoadUseCase (
    private val cartRepository: CartRepository
){
    /**
     * The cart options arrive through callback; nothing is returned.
     */
    fun loadCart(callback: ResultCallback<Any?>) {
        cartRepository.getCartOptions(callback)
    }
}
