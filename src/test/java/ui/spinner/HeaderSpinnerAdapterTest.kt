/*
 * Builds a HeaderSpinnerAdapter over three day counts in an app-themed Robolectric context and
 * checks its row layout. The header is prepended at position 0 as a null, disabled row, so every
 * item and position shifts by one. Each row's text comes from one of the two text lambdas.
 */
package ui.spinner

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HeaderSpinnerAdapterTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Three items plus the header give a count of 4, and position 2 maps back to items[1], which
     * is 60.
     */
    private val adapter = HeaderSpinnerAdapter(
        context,
        items = listOf(30, 60, 90),
        header = "Days supply",
        dropDownText = { "$it days" },
        displayText = { "$it" },
    )

    @Test
    fun `the header sits at row 0, cannot be picked, and items shift by one`() {
        assertEquals(4, adapter.count)
        assertNull(adapter.getItem(0))
        assertFalse(adapter.isEnabled(0))
        assertEquals(60, adapter.getItem(2))
        assertTrue(adapter.isEnabled(2))
        assertEquals(2, adapter.getPosition(60))
        // 45 is not among the items, and the adapter answers 0, the header row.
        assertEquals(0, adapter.getPosition(45))
    }

    @Test
    fun `rows show the header and each item's own text`() {
        val parent = FrameLayout(context)
        assertEquals("Days supply", (adapter.getView(0, null, parent) as TextView).text.toString())
        // The closed view of row 3 applies displayText to 90, while its drop-down view below
        // applies dropDownText, giving "90 days".
        assertEquals("90", (adapter.getView(3, null, parent) as TextView).text.toString())
        assertEquals("90 days", (adapter.getDropDownView(3, null, parent) as TextView).text.toString())
    }
}
