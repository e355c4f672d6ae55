/*
 * Loads the cart options by handing the caller's callback directly to the repository.
 */
package app.cart.usecase

import app.callbacks.ResultCallback
import com.fentero.core.data.remote.cart.CartOptions

import cart2.CartRepository

class CartLoadUseCase (
    private val cartRepository: CartRepository
){
    fun loadCart(callback: ResultCallback<CartOptions>) {
        cartRepository.getCartOptions(callback)
    }
}
