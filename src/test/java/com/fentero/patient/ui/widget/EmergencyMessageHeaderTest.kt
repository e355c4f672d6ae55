/*
 * Tests the two listeners of EmergencyMessageHeader. The message text holds an HTML anchor: it
 * must show without markup and carry one URLSpan, and clicking that span reports its href.
 * Pressing iconClose passes the same EmergencyMessage instance to the dismiss listener and hides
 * the header.
 */
package com.fentero.patient.ui.widget

import android.text.Spanned
import android.text.style.URLSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmergencyMessageHeaderTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun linksInTheMessageReportTheirUrl() {
        val header = EmergencyMessageHeader(context)
        val clicked = mutableListOf<String>()
        header.setOnLinkClickedListener { clicked += it }
        // The first argument is HTML, and the assertions below expect it rendered as text with the
        // anchor turned into a link.
        header.setMessage(EmergencyMessage("Call <a href=\"tel:5551234\">us</a> now", "1"))

        val text = header.findViewById<TextView>(R.id.textEmergencyMessage)!!
        assertEquals("Call us now", text.text.toString())
        // Exactly one URLSpan may cover the text; the click below uses it.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, URLSpan::class.java)
        assertEquals(1, spans.size)
        try {
            spans[0].onClick(text)
        } catch (ignored: Exception) {
            // No activity handles the link under the test host; the listener has already run.
        }
        assertEquals(listOf("tel:5551234"), clicked)
    }

    @Test
    fun closeReportsTheMessageAndHides() {
        val header = EmergencyMessageHeader(context)
        val message = EmergencyMessage("Closed today", "2")
        var dismissed: EmergencyMessage? = null
        header.setOnDismissListener { dismissed = it }
        header.setMessage(message)

        header.findViewById<View>(R.id.iconClose)!!.performClick()

        // assertSame requires the very instance that was set, not an equal copy.
        assertSame(message, dismissed)
        assertEquals(View.GONE, header.visibility)
    }
}
