/*
 * Places cart orders through the repository, either with a pharmacy id or with a delivery note.
 * The caller's CartOrderCallback is wrapped in a CartOrderCallbackAdapter, so repository results
 * reach it as a confirmation, an error or, when there is no connection, a completion.
 */
package app.cart.usecase

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.address.AddressRequest
import com.fentero.core.data.remote.cart.CartOrderConfirmation

import app.callbacks.ResultCallback

import app.core.error.ApiError

import cart2.CartRepository

class CartOrderUseCase (
    private val cartRepository: CartRepository
){

    fun placeOrder(
        addressType: Address.AddressType? = null,
        addressRequest: AddressRequest? = null,
        pharmacyId: String?,
        shippingMethodType: ShippingType,
        callback: CartOrderCallback
    ) {
        cartRepository.submitOrder(
            addressType,
            addressRequest,
            pharmacyId,
            shippingMethodType,
            createOrderCallback(callback)
        )
    }

    /**
     * Calls submitOrderWithPayPal and sends no pharmacy id. A null delivery note is replaced
     * before submission, so the repository never receives null for it.
     */
    fun placeOrderWithNote(
        addressType: Address.AddressType? = null,
        addressRequest: AddressRequest? = null,
        shippingMethodType: ShippingType,
        deliveryNote: String?,
        callback: CartOrderCallback
    ) {

        cartRepository.submitOrderWithPayPal(
            addressType,
            addressRequest,
            shippingMethodType,
            deliveryNote ?: "",
            createOrderCallback(callback)
        )
    }

    /**
     * Each call builds a new adapter, so no state is shared between orders.
     */
    fun createOrderCallback(callback: CartOrderCallback): ResultCallback<CartOrderConfirmation> {
        return CartOrderCallbackAdapter(callback)
    }

    /**
     * Listener for order placement; onComplete is the no-connection outcome, not a success signal.
     */
    interface CartOrderCallback {
        fun onError(error: ApiError?)
        fun onOrderConfirmed(orderConfirmation: CartOrderConfirmation)
        fun onComplete()
    }
}
