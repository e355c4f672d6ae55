/*
 * Holds one OtcCartItemDetails and hands it back unchanged through the CartItemInteractor
 * interface.
 */
package app.cart.nonprescription

import com.fentero.core.data.remote.cart.OtcCartItemDetails

class NonPrescriptionCartItemInteractor(
    private val cartItem: OtcCartItemDetails
) : CartItemInteractor {

    override fun getCartItem(): OtcCartItemDetails {
        return cartItem
    }
}
