/*
 * Maps each PaymentTypeResponse constant to the local constant of the same name. The when has no
 * else branch, so any new response constant needs its own branch here.
 */
package com.fentero.core.data.local.order

import com.fentero.core.data.remote.order.PaymentTypeResponse

public enum class PaymentType {
    CREDIT_CARD,
    ECHECK,
    CASH,
    PAYPAL,
    MASTERPASS,
    OTHER;

    public companion object {
        public fun from(paymentType: PaymentTypeResponse): PaymentType = when (paymentType) {
            PaymentTypeResponse.CREDIT_CARD -> CREDIT_CARD
            PaymentTypeResponse.ECHECK -> ECHECK
            PaymentTypeResponse.CASH -> CASH
            PaymentTypeResponse.PAYPAL -> PAYPAL
            PaymentTypeResponse.MASTERPASS -> MASTERPASS
            PaymentTypeResponse.OTHER -> OTHER
        }
    }
}
