/*
 * Measures Divider with an exact 100 px spec in both directions and checks its measured height.
 * Without attributes the divider measures zero high. With a 4dp band and a 1dp line it measures
 * the band plus two lines, 6dp, in pixels.
 */
package com.fentero.patient.ui.widget

import android.view.ContextThemeWrapper
import android.view.View
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DividerTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Density converts the dp sizes to the pixel height that measure reports.
     */
    private val density = context.resources.displayMetrics.density
    private val spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)

    @Test
    fun customStyleWithoutThicknessMeasuresZeroHigh() {
        val divider = Divider(context)
        divider.measure(spec, spec)
        assertEquals(0, divider.measuredHeight)
    }

    @Test
    fun heightIsBandPlusTwoLines() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.dividerBandThickness, "4dp")
            .addAttribute(R.attr.dividerLineThickness, "1dp")
            .build()
        val divider = Divider(context, attrs)
        divider.measure(spec, spec)
        // 4dp + 2 × 1dp = 6dp; at a density of 2.0 that is 12 px, with toInt truncating any
        // fraction.
        assertEquals((6 * density).toInt(), divider.measuredHeight)
    }
}
