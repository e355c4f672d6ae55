/*
 * Payment method kinds an order summary's paymentMethodType field can carry.
 */
package com.fentero.core.data.remote.order

enum class PaymentTypeResponse {
    CREDIT_CARD,
    ECHECK,
    CASH,
    PAYPAL,
    MASTERPASS,
    OTHER
}
