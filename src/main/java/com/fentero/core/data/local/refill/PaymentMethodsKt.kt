/*
 * Returns a copy of the PaymentMethods with a PayPal entry in STANDARD mode appended to the end of
 * its list. A null list is treated as empty, and all other fields are kept.
 */
@file:JvmName("PaymentMethodsKt")

package com.fentero.core.data.local.refill

import java.math.BigDecimal

fun PaymentMethods.addPayPalPaymentMethod(): PaymentMethods =
    paymentMethods.orEmpty().toMutableList()
        .apply {
            add(
                PaymentMethod(
                    id = PaymentMethod.PAYMENT_METHOD_ID_PAYPAL,
                    creditCard = null,
                    eCheck = null,
                    mode = PaymentMode.STANDARD,
                    authorizationLimit = BigDecimal.ONE
                )
            )
        }
        .let { paymentMethods -> copy(paymentMethods = paymentMethods) }
