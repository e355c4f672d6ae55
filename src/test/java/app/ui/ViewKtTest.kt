/*
 * Exercises the View helpers. setOnViewClick and setOnViewClickEnabled install a click handler and
 * an accessibility delegate that reports the view as a button and carries the enabled flag; hide,
 * show and makeInvisible set visibility; setBottomMargin edits one margin. JUnit builds a new test
 * instance per test, so each test gets a fresh view.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewKtTest {

    private val view = View(RuntimeEnvironment.getApplication())

    /**
     * Reads the node info through the delegate the click helpers install; the !! fails on a view
     * where no helper has set one, so call it only after setOnViewClick or setOnViewClickEnabled.
     */
    private fun nodeInfo(): AccessibilityNodeInfoCompat {
        val info = AccessibilityNodeInfoCompat.obtain()
        ViewCompat.getAccessibilityDelegate(view)!!.onInitializeAccessibilityNodeInfo(view, info)
        return info
    }

    @Test
    fun `a view click runs the handler and the view reads as a button`() {
        var clicked: View? = null
        view.setOnViewClick { clicked = it }

        view.performClick()

        assertEquals(view, clicked)
        assertEquals("android.widget.Button", nodeInfo().roleDescription)
    }

    @Test
    fun `a handler that throws still lets the click end and the error out`() {
        view.setOnViewClick { throw IllegalStateException("boom") }

        // runCatching captures whatever performClick lets escape, so the handler's exception must
        // come out unchanged.
        val error = runCatching { view.performClick() }.exceptionOrNull()

        assertTrue(error is IllegalStateException)
    }

    @Test
    fun `the enabled flag goes to the accessibility node, the click stays`() {
        var clicks = 0
        view.setOnViewClickEnabled(false) { clicks++ }

        view.performClick()

        // The click ran although enabled is false, because the flag reaches only the node info.
        assertEquals(1, clicks)
        assertFalse(nodeInfo().isEnabled)
    }

    @Test
    fun `hide is gone, show is visible, invisible is not visible`() {
        view.hide()
        assertEquals(View.GONE, view.visibility)
        view.show()
        assertTrue(view.isVisible())
        view.makeInvisible()
        assertFalse(view.isVisible())
    }

    @Test
    fun `bottom margin changes only the bottom`() {
        // Adding the view to a FrameLayout gives it MarginLayoutParams, which setBottomMargin
        // needs; the margins start as left 1, top 2, right 3 and bottom 4.
        FrameLayout(view.context).addView(view, FrameLayout.LayoutParams(10, 10).apply { setMargins(1, 2, 3, 4) })

        view.setBottomMargin(20)

        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(1, 2, 3, 20), listOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin))
    }
}
