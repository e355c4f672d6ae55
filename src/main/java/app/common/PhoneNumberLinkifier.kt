/*
 * Finds phone-number-shaped substrings in text and turns each into a clickable span that dials the
 * number and then notifies an optional callback. The regex defines what counts as a number;
 * linkify and callers that only need positions both rely on findPhoneRanges.
 */
package app.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.dialPhone

object PhoneNumberLinkifier {
    /**
     * Accepts two forms. One is dotted, such as 555.123.4567 with an optional leading digit like
     * 1.555.123.4567. The other is hyphenated, such as 123-4567, optionally preceded by "(555) "
     * or "+1 555-".
     */
    val phoneRegex = Regex("((\\d\\.)?\\d{3}\\.)?\\d{3}\\.\\d{4}|(\\(\\d{3}\\) |\\+?\\d \\d{3}-)?(\\d{3}-\\d{4})")

    fun linkify(context: Context, color: Int, fullText: CharSequence, onClick: ((String) -> Unit)?): CharSequence {
        val spannable = SpannableString(fullText)

        for (phoneRange in findPhoneRanges(fullText)) {
            val linkSpan =
                PhoneLinkSpan(fullText, phoneRange, context = context, callback = onClick, color)

            // IntRange.last is inclusive while setSpan takes an exclusive end, hence last + 1. A
            // match at 4..15 spans characters 4 through 15.
            spannable.setSpan(linkSpan, phoneRange.first, phoneRange.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    fun isPhoneNumber(s: String?): Boolean {
        // Only length and the first character are checked. "5551234567" passes, while
        // "15551234567" fails on length and "1555123456" fails on the leading '1'.
        return !s.isNullOrBlank() && s.length == 10 && s[0] != '1'
    }

    fun findPhoneRanges(text: CharSequence): Sequence<IntRange> = phoneRegex
        .findAll(input = text)
        .map { it.range }

    private class PhoneLinkSpan(
        private val text: CharSequence,
        private val range: IntRange,
        private val context: Context,
        private val callback: ((String) -> Unit)?,
        private val color: Int
    ) : ClickableSpan() {

        /**
         * Slices the matched characters from the original text at click time, dials them, and then
         * passes the same string to the callback if one was given.
         */
        override fun onClick(widget: View) {
            val phoneContent = text
                .slice(range)
                .toString()

            context.dialPhone(phoneContent)
            callback?.invoke(phoneContent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Applies the caller's color and removes the underline that ClickableSpan draws by
            // default.
            ds.color = color
            ds.isUnderlineText = false
        }
    }
}
