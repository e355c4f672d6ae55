/*
 * Shipping speeds with an UNKNOWN fallback; ONE_DAY and TWO_DAY count as expedited.
 */
package com.fentero.core.data.local.refill

enum class ShippingType {
    STANDARD,
    TWO_DAY,
    ONE_DAY,
    UNKNOWN,
    ;

    val isExpedited: Boolean
        get() = this == ONE_DAY || this == TWO_DAY
}
