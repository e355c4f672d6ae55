/*
 * Supplies an accessibility delegate for the auto-refill control. After the default node setup, it
 * replaces the spoken content description with a string that names the drug.
 */
package app.cart.review3

import android.view.View
import com.weltenia.medcopharmacy.R
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AutoRefillAccessibilityDelegate(
    private val drugName: CharSequence
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // The default setup runs first, so only the description is overridden and the other node
        // properties stay as the platform set them.
        super.onInitializeAccessibilityNodeInfo(host, info)

        val formattedInfo =
            host.context.getString(R.string.cart_review_accessibility_auto_refills_for, drugName)
        info.contentDescription = formattedInfo
    }
}
