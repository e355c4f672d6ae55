/*
 * Adapts a generic result callback for an order confirmation onto the order use case's
 * three-method listener.
 */
package app.cart.usecase

import com.fentero.core.data.remote.cart.CartOrderConfirmation

import app.callbacks.ResultCallback

import app.core.error.ApiError

class CartOrderCallbackAdapter (private val callback: CartOrderUseCase.CartOrderCallback)
    : ResultCallback<CartOrderConfirmation>() {
    override fun onValue(result: CartOrderConfirmation) {
        onConfirmed(result)
    }

    override fun onError(error: ApiError) {
        callback.onError(error)
    }

    /**
     * No connection is reported as completion, not as an error, so the listener's onError is
     * reached only through onError here.
     */
    override fun onNoConnection() {
        callback.onComplete()
    }

    fun onConfirmed(result: CartOrderConfirmation) {
        callback.onOrderConfirmed(result)
    }
}
