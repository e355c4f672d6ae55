/*
 * Lists the modes a PaymentMethod can run in.
 */
package com.fentero.core.data.local.refill

enum class PaymentMode {
    STANDARD, AUTOPAY, EXTENDED_PAY_PROGRAM;
}
