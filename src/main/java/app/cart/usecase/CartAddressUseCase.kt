/*
 * Sends a cart review request for a shipping type and an optional address to the repository, first
 * converting the local address into a request model.
 */
package app.cart.usecase

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.address.AddressRequest
import com.fentero.core.data.remote.cart.CartReviewResponse

import app.callbacks.ResultCallback

import cart2.CartRepository

class CartAddressUseCase (
    private val cartRepository: CartRepository
){
    fun updateAddress(shippingType: Address.AddressType?, address: Address?, callback: ResultCallback<CartReviewResponse>){
        // A null address gives a null request, which is still passed to reviewCart; the call is
        // never skipped.
        val addressRequest = address?.let { AddressRequest.from(it) }
        cartRepository.reviewCart(shippingType, addressRequest, callback)
    }
}
