package app.compose.drawable

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable].
 *
 * The [drawable] may implement [Animatable] and then the [DrawablePainter] will automatically
 * start and stop animating depending on if the painter is currently remembered. A
 * [Drawable.Callback] is installed on the [drawable] so that its invalidations redraw the painter.
 */
class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {

    /**
     * Read in onDraw, so each increment from the drawable callback triggers a redraw.
     */
    private var invalidateTick by mutableStateOf(0)
    /**
     * Held in state so readers of intrinsicSize see size changes snapshotted on invalidation.
     */
    private var drawSize by mutableStateOf(drawable.intrinsicSize)
    /**
     * Drawable keeps its callback only weakly, so this property holds the one strong reference,
     * and lazy keeps it a single instance.
     */
    private val callback by lazy { invalidationTickDrawableCallback() }

    init {
        // Use the drawable's intrinsic size as its initial bounds when it has one
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // For example, alpha 0.5 gives 127.5, which rounds to 128. The coerce catches values
        // outside 0..1.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val theNeedForSwitch: Int = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
        return drawable.setLayoutDirection(theNeedForSwitch)
    }

    override fun onRemembered() {
        // The callback is installed before the drawable is made visible or started, so
        // invalidations from starting reach the painter.
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    /**
     * Forgetting and abandoning share one teardown, which reverses onRemembered.
     */
    override fun onForgotten() = onAbandoned()

    override fun onAbandoned() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override val intrinsicSize: Size
        get() = drawSize

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading this ensures that we invalidate when invalidateDrawable() is called
            invalidateTick
            canvas.withSave {
                // Below API 31 an AnimatedImageDrawable is scaled on the canvas from its intrinsic
                // size rather than given new bounds. For example, 100x50 drawn at 200x100 scales
                // by 2.
                if (Build.VERSION.SDK_INT < 31 && drawable is AnimatedImageDrawable) {
                    canvas.scale(size.width / intrinsicSize.width, size.height / intrinsicSize.height)
                } else {
                    // Update the Drawable's size to match our own
                    drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                }
                // Draw using the canvas
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }

    private fun invalidationTickDrawableCallback(): Drawable.Callback = object : Drawable.Callback {
        override fun invalidateDrawable(d: Drawable) {
            // Update our tick state
            invalidateTick++
            // The drawable's size may have changed, snapshot it here
            drawSize = drawable.intrinsicSize
        }

        override fun scheduleDrawable(d: Drawable, what: Runnable, interval: Long) {
            // Frames run on the main handler; unscheduleDrawable removes the same runnable.
            mainHandler().postAtTime(what, interval)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) =
            mainHandler().removeCallbacks(what)
    }
}

private val MAIN_HANDLER by lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}

private fun mainHandler(): Handler = MAIN_HANDLER

/**
 * The drawable's intrinsic size, or [Size.Unspecified] when it has none (reported as -1).
 */
private val Drawable.intrinsicSize: Size
    get() = when {
        intrinsicWidth >= 0 && intrinsicHeight >= 0 -> Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        else -> Size.Unspecified
    }
