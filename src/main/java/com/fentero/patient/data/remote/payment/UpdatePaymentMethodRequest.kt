/*
 * Holds an authorization limit, a payment mode and an optional credit card update that defaults to
 * null.
 */
package com.fentero.patient.data.remote.payment

import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UpdatePaymentMethodRequest(
    val authorizationLimit: BigDecimal,
    val mode: PaymentMode,
    val creditCard: UpdateCreditCardRequest? = null
)
