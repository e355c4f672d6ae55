/*
 * Carries an order confirmation: a confirmation number and two lists of submitted items, readable
 * from JSON through Moshi and passable between Android components as a Parcelable.
 */
package com.fentero.core.data.remote.cart.orderconfirmation

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CartOrderConfirmationResponse(
    val confirmationNumber: String,
    val submittedCartItems: List<SubmittedCartItemResponse>,
    val submittedOtcCartItems: List<SubmittedOtcCartItemResponse>
) : Parcelable
