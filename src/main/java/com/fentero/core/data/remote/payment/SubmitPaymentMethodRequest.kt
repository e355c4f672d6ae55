/*
 * Wraps a PayPal payment method as a submission's only field.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitPaymentMethodRequest(
    val payPal: PayPalPaymentMethod,
)
