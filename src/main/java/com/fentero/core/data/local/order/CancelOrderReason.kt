/*
 * Lists the fixed set of order cancellation reasons, with OTHER as the catch-all.
 */
package com.fentero.core.data.local.order

enum class CancelOrderReason {
    CANT_AFFORD_MEDICATION,
    HAVE_ENOUGH_SUPPLY,
    NO_LONGER_TAKING_THIS_MEDICATION,
    NOT_COVERED,
    PREFER_USING_RETAIL_PHARMACY,
    PREFER_NOT_TO_ANSWER,
    OTHER
}
