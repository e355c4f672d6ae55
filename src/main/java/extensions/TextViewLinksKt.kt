package extensions

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Lets the link spans already in the text (for example from Html.fromHtml) receive taps.
 */
fun TextView.makeLinksClickable() {
    movementMethod = LinkMovementMethod.getInstance()
}
