/*
 * Models the body of an add-payment-method request: an authorization limit, a mode, and up to
 * three nullable payment sources, read and written as JSON by Moshi.
 */
package com.fentero.core.data.remote.payment

import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AddPaymentMethodRequest(
    val creditCard: AddCreditCardTokenRequest?,
    val addCreditCard: AddCreditCardEncryptedRequest?,
    val authorizationLimit: BigDecimal,
    val mode: PaymentMode,
    val eCheck: AddECheckRequest?,
) {
    /**
     * Each secondary constructor fills exactly one payment source and passes null for the other
     * two; their distinct first-parameter types keep the calls unambiguous.
     */
    constructor(
        creditCard: AddCreditCardTokenRequest,
        authorizationLimit: BigDecimal,
        mode: PaymentMode
    ) : this(creditCard, null, authorizationLimit, mode, null)

    constructor(
        eCheck: AddECheckRequest,
        authorizationLimit: BigDecimal,
        mode: PaymentMode
    ) : this(null, null, authorizationLimit, mode, eCheck)

    constructor(
        addCreditCardEncryptedRequest: AddCreditCardEncryptedRequest,
        authorizationLimit: BigDecimal,
        mode: PaymentMode
    ) : this(null, addCreditCardEncryptedRequest, authorizationLimit, mode, null)
}
