/*
 * Checks DrawablePainter on real platform drawables under Robolectric. Its intrinsic size follows
 * the drawable's own, and a sized drawable gets its bounds from it. The remember and forget hooks
 * attach and detach a drawable callback and switch visibility on and off. An invalidation through
 * that callback refreshes the painter's size, and remembering again reuses the same callback
 * object.
 */
package app.compose.drawable

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import androidx.compose.ui.geometry.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DrawablePainterTest {

    /**
     * GradientDrawable reports the size set here as its intrinsic width and height, which gives a
     * drawable of known size.
     */
    private fun sized(width: Int, height: Int) = GradientDrawable().apply { setSize(width, height) }

    @Test
    fun sizedDrawableGetsItsIntrinsicSizeAsBoundsAndPainterSize() {
        val drawable = sized(40, 20)
        // Construction alone sets the bounds to 40 wide and 20 high, without anything being drawn.
        val painter = DrawablePainter(drawable)

        assertEquals(Size(40f, 20f), painter.intrinsicSize)
        assertEquals(40, drawable.bounds.width())
        assertEquals(20, drawable.bounds.height())
    }

    @Test
    fun drawableWithoutIntrinsicSizeHasUnspecifiedSize() {
        // A ColorDrawable reports -1 for its intrinsic width and height.
        assertEquals(Size.Unspecified, DrawablePainter(ColorDrawable(0)).intrinsicSize)
    }

    @Test
    fun rememberInstallsCallbackAndForgetRemovesIt() {
        val drawable = sized(10, 10)
        val painter = DrawablePainter(drawable)

        painter.onRemembered()
        // onRemembered makes the drawable visible and installs a callback.
        assertTrue(drawable.isVisible)
        val callback = drawable.callback
        assertTrue(callback != null)

        // An invalidation snapshots a new intrinsic size.
        drawable.setSize(30, 12)
        // Calling the installed callback directly, as the drawable would on a change, makes the
        // painter read the new 30 by 12 size.
        callback!!.invalidateDrawable(drawable)
        assertEquals(Size(30f, 12f), painter.intrinsicSize)

        painter.onForgotten()
        // onForgotten hides the drawable and removes the callback.
        assertFalse(drawable.isVisible)
        assertNull(drawable.callback)
        // Remembering again reuses the one callback instance.
        painter.onRemembered()
        assertSame(callback, drawable.callback)
    }
}
