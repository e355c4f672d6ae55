package app.cart.review3

import android.view.View
import com.weltenia.medcopharmacy.R
import e5.a_2
import f5.n_2

/**
 * Builds the spoken label from the drug name, so each auto-refill switch in the cart names its
 * prescription.
 */
class AutoRefillAccessibilityDelegate(
    private val drugName: CharSequence
) : a_2() {
    override fun g(
        host: View,
        info: n_2
    ) {
        super.g(host, info)

        val formattedInfo =
            host.context.getString(R.string.cart_review_accessibility_auto_refills_for, drugName)
        info.b1(formattedInfo)
    }
}
