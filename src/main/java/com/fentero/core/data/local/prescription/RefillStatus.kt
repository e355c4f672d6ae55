/*
 * Lists the refill states that RefillStatusAdapter decodes from JSON strings, with UNKNOWN as the
 * fallback for unrecognised input.
 */
package com.fentero.core.data.local.prescription

enum class RefillStatus {
    AUTO_REFILL,
    MAIL_NOT_ACTIONABLE,
    MEDD_NEW_REFILL,
    NEW_RX,
    PENDED,
    REFILL,
    REFILL_TOO_SOON,
    RENEWABLE,
    RETAIL,
    TRANSFER_TO_HOME_DELIVERY,
    UNKNOWN;

    /**
     * True only for RENEWABLE, REFILL_TOO_SOON, REFILL and MEDD_NEW_REFILL; every other value,
     * including AUTO_REFILL and UNKNOWN, yields false.
     */
    val isActionable: Boolean
        get() {
            return this == RENEWABLE
                    || this == REFILL_TOO_SOON
                    || this == REFILL
                    || this == MEDD_NEW_REFILL
        }
}
