/*
 * Holds the nonce string sent as a PayPal payment method.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalPaymentMethod(
    val nonce: String,
)
