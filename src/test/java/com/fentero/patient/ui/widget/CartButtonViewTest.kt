/*
 * Checks the scale animation that CartButtonView starts on its cart view when items are added or
 * removed. scales takes the animation from viewCart, initialises it for a 100 by 100 size, and
 * samples the transformation matrix at time zero and at the end of the duration. Adding should
 * grow the horizontal scale from 0.8 to 1.0, and removing should shrink it from 1.0 to 0.8.
 */
package com.fentero.patient.ui.widget

import android.graphics.Matrix
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.Transformation
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartButtonViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** The horizontal scale of the cart at the start and at the end of the animation it was given. */
    private fun scales(button: CartButtonView): Pair<Float, Float> {
        // If addItems or removeItems set no animation on viewCart, this is null and the next line
        // throws.
        val animation = button.findViewById<View>(R.id.viewCart)!!.animation
        animation.initialize(100, 100, 100, 100)
        // A start time of zero makes the sample times plain offsets into the animation.
        animation.startTime = 0
        fun scaleAt(time: Long): Float {
            val transformation = Transformation()
            animation.getTransformation(time, transformation)
            // MSCALE_X picks the horizontal scale entry out of the matrix's nine values.
            return FloatArray(9).also { transformation.matrix.getValues(it) }[Matrix.MSCALE_X]
        }
        return scaleAt(0) to scaleAt(animation.duration)
    }

    @Test
    fun addingItemsGrowsTheCartAndRemovingShrinksIt() {
        val added = CartButtonView(context).apply { addItems(2) }
        assertEquals(0.8f to 1.0f, scales(added))

        val removed = CartButtonView(context).apply { removeItems(1) }
        assertEquals(1.0f to 0.8f, scales(removed))
    }
}
