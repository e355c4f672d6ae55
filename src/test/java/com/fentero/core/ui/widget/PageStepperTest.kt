/*
 * Tests PageStepper. A totalStepCount attribute below 2 is raised to 2. A step index past the last
 * step is ignored. A count of 1 set in code still lays out and draws. An indicator animation
 * interrupted by hiding the view completes once the view is shown again. The current step is read
 * from the accessibility content description built with common_accessibility_page_stepper, and the
 * animation state is read from private fields by reflection.
 */
package com.fentero.core.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageStepperTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The count is passed as attribute text, as a layout file would supply it.
     */
    private fun stepper(steps: String) = PageStepper(
        context,
        Robolectric.buildAttributeSet().addAttribute(R.attr.totalStepCount, steps).build()
    )

    /**
     * Builds an accessibility node for the view and returns the description it would give to
     * accessibility services.
     */
    private fun PageStepper.description(): CharSequence? {
        val info = AccessibilityNodeInfoCompat.obtain()
        ViewCompat.onInitializeAccessibilityNodeInfo(this, info)
        return info.contentDescription
    }

    @Test
    fun atLeastTwoSteps() {
        // An attribute count of 1 becomes 2. Counts of 2 or more are kept as given.
        assertEquals(2, stepper("1").totalStepCount)
        assertEquals(5, stepper("5").totalStepCount)
    }

    @Test
    fun stepsBeyondTheCountAreIgnored() {
        val stepper = stepper("3")
        stepper.setCurrentStep(2)
        // Index 2 is described as step 3 of 3, so indices count from 0. Index 3 lies past the end
        // and leaves the same description.
        assertEquals(context.getString(R.string.common_accessibility_page_stepper, "3", "3"), stepper.description())
        stepper.setCurrentStep(3)
        assertEquals(context.getString(R.string.common_accessibility_page_stepper, "3", "3"), stepper.description())
    }

    @Test
    fun oneStepSetInCodeDraws() {
        val stepper = stepper("3")
        // The count is set to 1 in code after construction. The test passes if layout and draw
        // complete without throwing.
        stepper.totalStepCount = 1
        // The view is given a size before drawing, so it has a width to place steps across.
        stepper.layout(0, 0, 300, 44)
        stepper.draw(Canvas(Bitmap.createBitmap(300, 44, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun hiddenMidAnimationFinishesWhenShownAgain() {
        val stepper = stepper("3")
        stepper.shouldFancyAnimate = true
        stepper.layout(0, 0, 300, 44)
        val canvas = Canvas(Bitmap.createBitmap(300, 44, Bitmap.Config.ARGB_8888))
        stepper.setCurrentStep(1)
        stepper.draw(canvas)
        stepper.visibility = View.GONE
        stepper.visibility = View.VISIBLE
        stepper.draw(canvas)
        // Runs the tasks queued on the main looper, letting the restarted animation reach its end.
        shadowOf(Looper.getMainLooper()).idle()
        // For index 1, the label should read 2. The indicator should rest at 150, the midpoint of
        // the 300-pixel width laid out above, which is where the middle of three steps sits.
        assertEquals("2", PageStepper::class.java.getDeclaredField("stepLabel").apply { isAccessible = true }.get(stepper))
        assertEquals(150f, PageStepper::class.java.getDeclaredField("indicatorX").apply { isAccessible = true }.get(stepper))
    }
}
