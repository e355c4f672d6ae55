/*
 * Carries one submitted OTC cart item between screens as a Parcelable, built from the
 * order-confirmation response.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcelable
import com.fentero.core.data.remote.cart.orderconfirmation.SubmittedOtcCartItemResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmittedOtcCartItem(
    val isValid: Boolean,
    val drugName: String,
    val quantity: Int
) : Parcelable {

    companion object {
        /**
         * Copies fields by position, so the response's valid maps onto isValid; no checks or
         * conversion happen.
         */
        fun from(submittedOtcCartItemResponse: SubmittedOtcCartItemResponse): SubmittedOtcCartItem {
            return SubmittedOtcCartItem(
                submittedOtcCartItemResponse.valid,
                submittedOtcCartItemResponse.drugName,
                submittedOtcCartItemResponse.quantity
            )
        }
    }
}
