package app.navigation3

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.StringRes
import app.ui.text.getThemeAttrData

/**
 * Three click spans that share one look: the given color and no underline. They differ only in
 * which listener method a click calls.
 */
object BoldTextFormatter {

    /**
     * What the link spans call: the first link's spans call onPrimaryClick, the third span
     * onSecondaryClick.
     */
    interface LinkClickListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    /**
     * Bolds the first occurrence of subText in fullText; text without it comes back unstyled.
     */
    fun format(context: Context?, fullText: String, subText: String, ignoreCase: Boolean = false): CharSequence {
        val result = SpannableString(fullText)
        val start = if (subText.isEmpty()) -1 else fullText.indexOf(subText, ignoreCase = ignoreCase)
        if (start >= 0) {
            result.setSpan(StyleSpan(Typeface.BOLD), start, start + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    /**
     * The whole text in bold.
     */
    fun format(text: String): CharSequence = format(null, text, text)

    /**
     * The string fullString with its part firstStringToBold made a bold link (the theme's
     * secondary colour, no underline) that calls the listener's onPrimaryClick.
     */
    fun formatWithLinks(
        context: Context,
        @StringRes fullString: Int,
        @StringRes firstStringToBold: Int,
        clickListener: LinkClickListener
    ): CharSequence {
        val fullText = context.getString(fullString)
        val linkText = context.getString(firstStringToBold)
        val result = SpannableString(format(context, fullText, linkText))
        val start = fullText.indexOf(linkText)
        if (start >= 0) {
            val color = context.getThemeAttrData(LayoutIds.secondaryResId)
            result.setSpan(LinkSpanA(clickListener, color), start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    /**
     * The string forms of [formatWithLinks]: fullText with its part clickText made a bold link that
     * calls the listener's onPrimaryClick; text without clickText comes back unstyled.
     */
    fun formatClickableText(
        context: Context,
        fullText: String,
        clickText: String,
        clickListener: LinkClickListener
    ): CharSequence {
        val result = SpannableString(format(context, fullText, clickText))
        val start = if (clickText.isEmpty()) -1 else fullText.indexOf(clickText)
        if (start >= 0) {
            val color = context.getThemeAttrData(LayoutIds.secondaryResId)
            result.setSpan(LinkSpanA(clickListener, color), start, start + clickText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    /**
     * As [formatClickableText], but null when fullText does not hold linkText.
     */
    fun createLinkText(context: Context, fullText: String, linkText: String, listener: LinkClickListener): CharSequence? =
        if (linkText.isEmpty() || !fullText.contains(linkText)) null
        else formatClickableText(context, fullText, linkText, listener)

    // Span for the first clickable section
    private class LinkSpanA(
        private val listener: LinkClickListener,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(textView: View) {
            listener.onPrimaryClick()
        }

        /**
         * super runs first so the set color and the removed underline are not overwritten by the
         * default link styling.
         */
        override fun updateDrawState(drawState: TextPaint) {
            super.updateDrawState(drawState)
            drawState.color = color
            drawState.isUnderlineText = false
        }
    }

    // Span for the second clickable section
    private class LinkSpanB(
        private val listener: LinkClickListener,
        private val color: Int
    ) : ClickableSpan() {
        override fun onClick(textView: View) {
            listener.onPrimaryClick()
        }

        override fun updateDrawState(drawState: TextPaint) {
            super.updateDrawState(drawState)
            drawState.color = color
            drawState.isUnderlineText = false
        }
    }

    // Span for the third clickable section
    private class LinkSpanC(
        private val listener: LinkClickListener,
        private val color: Int
    ) : ClickableSpan() {
        /**
         * Unlike the other two spans, this one calls onSecondaryClick.
         */
        override fun onClick(textView: View) {
            listener.onSecondaryClick()
        }

        override fun updateDrawState(drawState: TextPaint) {
            super.updateDrawState(drawState)
            drawState.color = color
            drawState.isUnderlineText = false
        }
    }
}
