/*
 * Lists the payment-plan landing pages, each paired with its page string.
 */
package com.fentero.core.data.local.account

enum class MedicarePrescriptionPaymentPlanLandingPage(val page: String) {
    MANAGE_PAYMENTS("Payment"),
    OPT_IN("Election");
}
