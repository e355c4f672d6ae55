/*
 * Request to add a payment method: a credit card or eCheck together with an authorization limit
 * and a payment mode.
 */
package com.fentero.patient.data.remote.payment

import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AddPaymentMethodRequest(
    val creditCard: AddCreditCardRequest?,
    val eCheck: AddECheckRequest?,
    val authorizationLimit: BigDecimal,
    val mode: PaymentMode
) {
    /**
     * Each secondary constructor sets the other method to null, so it yields exactly one; the
     * primary constructor still allows both or neither.
     */
    constructor(creditCard: AddCreditCardRequest, authorizationLimit: BigDecimal, mode: PaymentMode) : this(creditCard, null, authorizationLimit, mode)
    constructor(eCheck: AddECheckRequest, authorizationLimit: BigDecimal, mode: PaymentMode) : this(null, eCheck, authorizationLimit, mode)
}
