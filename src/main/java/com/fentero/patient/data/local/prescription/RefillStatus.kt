/*
 * Lists a prescription's refill states; isActionable returns true for exactly four of them and
 * false for all others, UNKNOWN included.
 */
package com.fentero.patient.data.local.prescription

enum class RefillStatus {
    AUTO_REFILL,
    MAIL_NOT_ACTIONABLE,
    MEDD_NEW_REFILL,
    PENDED,
    REFILL,
    REFILL_TOO_SOON,
    RENEWABLE,
    RETAIL,
    TRANSFER_TO_HOME_DELIVERY,
    UNKNOWN;

    fun isActionable() = when (this) {
        REFILL, MEDD_NEW_REFILL, REFILL_TOO_SOON, RENEWABLE -> true
        else -> false
    }
}
