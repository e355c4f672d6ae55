/*
 * Builds a parcelable order confirmation from the server response. It copies the confirmation
 * number and converts each submitted cart item and OTC cart item through that item type's own from
 * factory.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcelable
import com.fentero.core.data.remote.cart.orderconfirmation.CartOrderConfirmationResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartOrderConfirmation(
    val confirmationNumber: String,
    val submittedCartItems: List<SubmittedCartItem>,
    val submittedOtcCartItems: List<SubmittedOtcCartItem>
) : Parcelable {
    companion object {
        fun from(
            cartOrderConfirmationResponse: CartOrderConfirmationResponse
        ): CartOrderConfirmation {
            // Both lists keep the response's order and length, so an empty response list gives an
            // empty list here.
            return CartOrderConfirmation(
                confirmationNumber = cartOrderConfirmationResponse.confirmationNumber,
                submittedCartItems = cartOrderConfirmationResponse.submittedCartItems.map { submittedItem ->
                    SubmittedCartItem.from(submittedItem)
                },
                submittedOtcCartItems = cartOrderConfirmationResponse.submittedOtcCartItems.map { submittedItem ->
                    SubmittedOtcCartItem.from(submittedItem)
                }
            )
        }
    }
}
