/*
 * Lists the reasons a user can give for cancelling an order and turns each into a localized
 * display string. The instance method delegates to a private companion function. Its when has one
 * branch per constant and no else, so adding a constant without a matching string branch fails
 * compilation instead of falling through.
 */
package com.fentero.patient.data.local.order

import android.content.Context
import com.weltenia.medcopharmacy.R

enum class CancelOrderReason {
    CANT_AFFORD_MEDICATION,
    HAVE_ENOUGH_SUPPLY,
    NO_LONGER_TAKING_THIS_MEDICATION,
    NOT_COVERED,
    PREFER_USING_RETAIL_PHARMACY,
    PREFER_NOT_TO_ANSWER,
    OTHER;

    fun getDisplayName(context: Context): String {
        return Companion.getDisplayName(context, this)
    }

    companion object {
        /**
         * Reads each string through context.resources, so the result follows that context's
         * current locale and configuration.
         */
        private fun getDisplayName(context: Context, cancelOrderReason: CancelOrderReason): String {
            return when (cancelOrderReason) {
                CANT_AFFORD_MEDICATION -> context.resources.getString(R.string.cancel_order_reason_cant_afford)
                HAVE_ENOUGH_SUPPLY -> context.resources.getString(R.string.cancel_order_reason_enough_supply)
                NO_LONGER_TAKING_THIS_MEDICATION -> context.resources.getString(R.string.cancel_order_reason_not_taking_medication)
                NOT_COVERED -> context.resources.getString(R.string.cancel_order_reason_not_covered)
                PREFER_USING_RETAIL_PHARMACY -> context.resources.getString(R.string.cancel_order_reason_using_retail)
                PREFER_NOT_TO_ANSWER -> context.resources.getString(R.string.cancel_order_reason_no_answer)
                OTHER -> context.resources.getString(R.string.cancel_order_reason_other)
            }
        }
    }
}
