/*
 * Two constant values, MANAGE_PAYMENT_METHODS and CHOOSE_PAYMENT, with no behavior.
 */
package com.fentero.patient.ui.refill

enum class ChoosePaymentMethodType {
    MANAGE_PAYMENT_METHODS, CHOOSE_PAYMENT
}
