@file:JvmName("CartOptionsKt")

package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.refill.addPayPalPaymentMethod

/**
 * Returns an updated [CartOptions] whose payment has a PayPal payment method added.
 */
fun CartOptions.addPayPalPaymentMethod(): CartOptions {
    // Only payment changes. Addresses and the overdue flag carry over, and the receiver is left as
    // is.
    return copy(
        payment = payment.addPayPalPaymentMethod()
    )
}
