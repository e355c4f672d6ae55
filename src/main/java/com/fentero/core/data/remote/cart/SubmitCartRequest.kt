/*
 * Request body for submitting a cart: the cart's address review data, an optional payment id and
 * payment method, and the shipping type.
 */
package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.payment.SubmitPaymentMethodRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitCartRequest(
    val cartAddressRequest: CartReviewRequest,
    val paymentId: String?,
    val paymentMethod: SubmitPaymentMethodRequest? = null,
    val shippingMethod: ShippingType
)
