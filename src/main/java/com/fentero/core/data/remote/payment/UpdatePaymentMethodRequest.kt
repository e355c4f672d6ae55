/*
 * Request body that carries a payment authorization limit, a payment mode and optionally credit
 * card details.
 */
package com.fentero.core.data.remote.payment

import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UpdatePaymentMethodRequest(
    val authorizationLimit: BigDecimal,
    val mode: PaymentMode,
    val creditCard: UpdateCreditCardRequest? = null,
)
