/*
 * Checks that linkifyText turns only the phone number in a TextView's text into a clickable span.
 * Clicking that span passes the number to the callback and starts a dial intent, which Robolectric
 * records on the application instead of launching.
 */
package app.ui.util

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextViewLinksTest {

    @Test
    fun `a phone number in the text dials and is reported, the rest stays plain`() {
        val app = RuntimeEnvironment.getApplication()
        val textView = TextView(app)
        textView.text = "Call us at 1.800.555.1234 or write."
        var reported: String? = null

        textView.linkifyText { reported = it }

        val spanned = textView.text as Spanned
        val spans = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
        // There is exactly one span, so "Call us at" and "or write." stay plain text.
        assertEquals(1, spans.size)
        assertEquals("1.800.555.1234", spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString())

        spans[0].onClick(textView)

        assertEquals("1.800.555.1234", reported)
        // nextStartedActivity is null when nothing was started, so the safe call turns a missing
        // intent into a failed comparison.
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity?.action)
    }
}
