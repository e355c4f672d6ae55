package app.ui.util

import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.common.PhoneNumberLinkifier

/**
 * Makes the phone numbers in the text already set tappable, in the view's link colour
 * ([PhoneNumberLinkifier]): a tap dials the number, then [onClick] gets it.
 */
fun TextView.linkifyText(onClick: ((String) -> Unit)? = null) {
    text = PhoneNumberLinkifier.linkify(context, linkTextColors.defaultColor, text, onClick)
    movementMethod = LinkMovementMethod.getInstance()
}
