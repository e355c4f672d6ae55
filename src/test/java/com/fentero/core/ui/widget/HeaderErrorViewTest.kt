/*
 * Tests HeaderErrorView's two layouts and its close action. By default, title and message are
 * shown and the body and close icon are hidden, yet the message text is also written into the
 * hidden body view. SINGLE_DISMISSIBLE reverses which of these four views are shown. Clicking the
 * close icon runs the dismiss listener and hides the whole view.
 */
package com.fentero.core.ui.widget

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeaderErrorViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The !! makes a missing id fail the test with an exception instead of comparing against null.
     */
    private fun View.visibilityOf(id: Int) = findViewById<View>(id)!!.visibility

    @Test
    fun headingLayoutByDefaultWithMessageInBothViews() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.errorTitle, "Title")
            .addAttribute(R.attr.errorMessage, "Message")
            .build()
        val view = HeaderErrorView(context, attrs)

        assertEquals(View.VISIBLE, view.visibilityOf(R.id.textErrorTitle))
        assertEquals(View.VISIBLE, view.visibilityOf(R.id.textErrorMessage))
        assertEquals(View.GONE, view.visibilityOf(R.id.textErrorBody))
        assertEquals(View.GONE, view.visibilityOf(R.id.iconClose))
        // The body is GONE but already holds the message from the errorMessage attribute.
        assertEquals("Message", view.findViewById<TextView>(R.id.textErrorBody)!!.text.toString())
    }

    @Test
    fun singleDismissibleShowsBodyAndClose() {
        val view = HeaderErrorView(context, null)
        view.setErrorLayoutType(HeaderErrorView.ErrorLayoutType.SINGLE_DISMISSIBLE)

        assertEquals(View.GONE, view.visibilityOf(R.id.textErrorTitle))
        assertEquals(View.GONE, view.visibilityOf(R.id.textErrorMessage))
        assertEquals(View.VISIBLE, view.visibilityOf(R.id.textErrorBody))
        assertEquals(View.VISIBLE, view.visibilityOf(R.id.iconClose))
    }

    @Test
    fun closeRunsListenerThenHides() {
        val view = HeaderErrorView(context, null)
        var dismissed = false
        view.setOnDismissListener { dismissed = true }
        // performClick runs the click listener synchronously, so both effects can be checked right
        // after it.
        view.findViewById<View>(R.id.iconClose)!!.performClick()
        assertTrue(dismissed)
        assertEquals(View.GONE, view.visibility)
    }
}
