package app.navigation3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Three click spans that share one look: the given color and no underline. They differ only in
 * which listener method a click calls.
 */
object BoldTextFormatter {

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
