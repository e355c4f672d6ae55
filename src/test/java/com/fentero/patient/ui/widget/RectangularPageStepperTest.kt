/*
 * Tests a RectangularPageStepper built from attributes: page 2 of 4 with a step height of 10 px.
 * Its measured height must equal the step height plus top and bottom padding. It must be important
 * for accessibility, with a content description built from common_accessibility_page_stepper and
 * the current page and page count.
 */
package com.fentero.patient.ui.widget

import android.view.ContextThemeWrapper
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RectangularPageStepperTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun stepper() = RectangularPageStepper(
        context,
        Robolectric.buildAttributeSet()
            .addAttribute(R.attr.currentPage, "2")
            .addAttribute(R.attr.pageCount, "4")
            .addAttribute(R.attr.stepHeight, "10px")
            .build()
    )

    @Test
    fun heightIsStepHeightPlusVerticalPadding() {
        val stepper = stepper()
        // 10 px step + 3 px top + 4 px bottom padding gives the expected 17.
        stepper.setPadding(0, 3, 0, 4)
        val spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        stepper.measure(spec, spec)
        assertEquals(17, stepper.measuredHeight)
    }

    @Test
    fun announcesCurrentPageAndPageCount() {
        val stepper = stepper()
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, stepper.importantForAccessibility)
        val info = AccessibilityNodeInfoCompat.obtain()
        // Fills info the way the framework would, so the description read back is the one the view
        // itself supplies.
        androidx.core.view.ViewCompat.onInitializeAccessibilityNodeInfo(stepper, info)
        assertEquals(context.getString(R.string.common_accessibility_page_stepper, "2", "4"), info.contentDescription)
    }
}
