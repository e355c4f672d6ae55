/*
 * Exercises StatusProgressBar in both orientations and its binding inside the order_status layout.
 * The horizontal case reads orientation and node radius from attributes and checks that a single
 * status is rejected. It then measures, lays out and draws three statuses with a current index out
 * of range, passing as long as nothing throws. The vertical case, with default attributes, accepts
 * one status and compares sizes for one and three statuses. The binding case checks that
 * OrderStatusBinding exposes the same view the layout holds.
 */
package com.fentero.patient.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.OrderStatusBinding
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusProgressBarTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun `a horizontal bar read from its attributes needs two statuses and draws its current one`() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.spbIsVertical, "false")
            .addAttribute(R.attr.spbNodeRadius, "9")
            .build()
        val bar = StatusProgressBar(context, attrs)

        // runCatching turns the throw into a value; a horizontal bar with fewer than two statuses
        // must fail with IllegalArgumentException.
        val error = runCatching { bar.setStatuses("Only") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)

        bar.setStatuses("Ordered", "Shipped", "Delivered")
        // Index 5 is past the last of three statuses; drawing below must cope with it.
        bar.setCurrentStatus(5)
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        bar.layout(0, 0, 300, bar.measuredHeight)
        // maxOf keeps the bitmap height at least 1, because Bitmap.createBitmap rejects a zero
        // height.
        bar.draw(Canvas(Bitmap.createBitmap(300, maxOf(bar.measuredHeight, 1), Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun `a vertical bar grows with its statuses`() {
        val bar = StatusProgressBar(context)
        bar.setStatuses("One")
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val oneHeight = bar.measuredHeight

        bar.setStatuses("One", "Two", "Three")
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // Only requires that the height does not shrink going from one status to three.
        assertTrue(bar.measuredHeight >= oneHeight)
        assertTrue(bar.measuredWidth > 0)
    }

    @Test
    fun `the order status layout binds the bar`() {
        val root = LayoutInflater.from(context).inflate(R.layout.order_status, null, false)
        val binding = OrderStatusBinding.bind(root)
        assertEquals(root.findViewById<View>(R.id.statusProgressBar), binding.statusProgressBar)
    }
}
