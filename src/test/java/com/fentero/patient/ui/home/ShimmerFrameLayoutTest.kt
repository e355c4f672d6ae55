/*
 * Checks that a ShimmerFrameLayout attached to a live activity draws and has its highlight
 * animator running. The private animator field is read by reflection to see whether it has
 * started.
 */
package com.fentero.patient.ui.home

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShimmerFrameLayoutTest {

    @Test
    fun highlightMovesWhileShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shimmer = ShimmerFrameLayout(activity, null)
        activity.setContentView(shimmer)

        // getDeclaredField looks only at fields declared on ShimmerFrameLayout itself, so renaming
        // the field or moving it to a superclass makes this throw NoSuchFieldException.
        val animator = ShimmerFrameLayout::class.java.getDeclaredField("animator").apply { isAccessible = true }.get(shimmer) as ValueAnimator
        assertTrue(!shimmer.willNotDraw() && animator.isStarted)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
