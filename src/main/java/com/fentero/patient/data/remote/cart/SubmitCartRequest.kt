/*
 * Request body for submitting a cart; paymentMethod defaults to null when it is omitted.
 */
package com.fentero.patient.data.remote.cart

import com.fentero.patient.data.local.refill.ShippingType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitCartRequest(
    val cartAddressRequest: CartReviewRequest,
    val paymentId: String?,
    val paymentMethod: String? = null,
    val shippingMethod: ShippingType
)
