/*
 * Turns a cancel-order reason into its display string: each reason picks one string resource,
 * which getString resolves through this Context.
 */
package util

import android.content.Context
import com.fentero.core.data.local.order.CancelOrderReason
import com.weltenia.medcopharmacy.R

/** The label the cancel-order screen shows for [reason]. */
fun Context.cancelOrderReasonText(reason: CancelOrderReason): String =
    getString(
        when (reason) {
            // The when is used as a value with no else branch, so it must cover every reason; a
            // reason without a branch here stops the build.
            CancelOrderReason.CANT_AFFORD_MEDICATION -> R.string.cancel_order_reason_cant_afford
            CancelOrderReason.HAVE_ENOUGH_SUPPLY -> R.string.cancel_order_reason_enough_supply
            CancelOrderReason.NO_LONGER_TAKING_THIS_MEDICATION -> R.string.cancel_order_reason_not_taking_medication
            CancelOrderReason.NOT_COVERED -> R.string.cancel_order_reason_not_covered
            CancelOrderReason.PREFER_USING_RETAIL_PHARMACY -> R.string.cancel_order_reason_using_retail
            CancelOrderReason.PREFER_NOT_TO_ANSWER -> R.string.cancel_order_reason_no_answer
            CancelOrderReason.OTHER -> R.string.cancel_order_reason_other
        }
    )
