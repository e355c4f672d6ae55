/*
 * Supplies an accessibility delegate for the remove-from-cart control. After the default node
 * setup, it replaces the description with a drug-specific remove string.
 */
package app.cart.review3

import android.view.View
import android.widget.Button
import com.weltenia.medcopharmacy.R
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class RemoveRxAccessibilityDelegate(
    private val drugName: CharSequence
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        val contentDescription =
            host.context.getString(R.string.cart_review_accessibility_remove_rx_from_cart, drugName)
        info.contentDescription = contentDescription
        // Reporting Button as the class name lets accessibility services announce this view as a
        // button.
        info.className = Button::class.java.name
    }
}
