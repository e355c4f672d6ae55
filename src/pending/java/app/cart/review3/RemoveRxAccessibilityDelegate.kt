package app.cart.review3

import android.view.View
import android.widget.Button
import com.weltenia.medcopharmacy.R
import e5.a_2
import f5.n_2

/**
 * The drug name goes into the label so each remove action in the list names the prescription it
 * removes.
 */
class RemoveRxAccessibilityDelegate(
    private val drugName: CharSequence
) : a_2() {
    override fun g(
        host: View,
        info: n_2
    ) {
        super.g(host, info)

        val contentDescription =
            host.context.getString(R.string.cart_review_accessibility_remove_rx_from_cart, drugName)
        info.u0(contentDescription)
        info.q0(Button::class.java.name)
    }
}
