package app.cart.usecase

import com.fentero.core.data.remote.cart.CartOrderConfirmation

import app.callbacks.ResultCallback

import app.core.error.ApiError

class CartOrderCallbackAdapter (private val callback: CartOrderUseCase.CartOrderCallback)
    : ResultCallback<Any?>() {
    override fun onValue(result: Any?) {
        // The cast is non-null, so a null or non-confirmation value throws ClassCastException.
        onConfirmed(result as CartOrderConfirmation)
    }

    override fun onError(error: ApiError) {
        callback.onError(error)
    }

    /**
     * Loss of connection is reported as completion, not as an error.
     */
    override fun onNoConnection() {
        callback.onComplete()
    }

    fun onConfirmed(result: CartOrderConfirmation) {
        callback.onOrderConfirmed(result)
    }
}
