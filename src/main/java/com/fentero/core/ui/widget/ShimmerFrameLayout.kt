/*
 * Draws a moving diagonal highlight over its children. A horizontal gradient (transparent,
 * transparent, white, transparent) becomes the shader of a paint that fills the whole view on a
 * hardware layer. startShimmer enables drawing and starts an endlessly repeating two-second
 * animator, and each frame redraws the view. onDraw tilts the gradient and slides it sideways by
 * an offset that follows the animator's fraction. Layout rebuilds the gradient for the new size,
 * and the window attach and detach callbacks pause and resume the sweep.
 */
package com.fentero.core.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.tan

class ShimmerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
  : FrameLayout(context, attrs, defStyle) {

  private val maskPaint = Paint()
  private val gradientMatrix = Matrix()
  /**
   * Only animatedFraction (0 to 1) is read, so the float values set here and in onLayout do not
   * move the band.
   */
  private val shimmerAnimator = ValueAnimator.ofFloat(0f, 1.5f)
  /**
   * Set on detach if the animator was running, so that one later attach restarts it.
   */
  private var restartOnAttach = false

  private fun lerp(start: Float, end: Float, percent: Float) = start + (end - start) * percent

  fun startShimmer() {
    // FrameLayout skips onDraw by default, so without this the mask is never painted.
    setWillNotDraw(false)
    setLayerType(View.LAYER_TYPE_HARDWARE, maskPaint)
    updateGradient()
    shimmerAnimator.apply {
      addUpdateListener { invalidate() }
      repeatMode = ValueAnimator.RESTART
      repeatCount = ValueAnimator.INFINITE
      duration = SHIMMER_DURATION_MS
      start()
    }
  }

  private fun updateGradient() {
    // The band spans x = 0 to right * 0.75; with right = 400 that is 300 px, and white peaks at
    // 200 px. CLAMP keeps everything past the ends transparent.
    val gradient = LinearGradient(
      0f, 0f, right * SHIMMER_WIDTH_RATIO, 0f,
      intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, Color.WHITE, Color.TRANSPARENT),
      null, Shader.TileMode.CLAMP)
    maskPaint.shader = gradient
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Horizontal offset of the gradient, swept across the view as the animation progresses
    val rotate = tan(Math.toRadians(45.0)).toFloat()
    // tan(45°) = 1, so with right = 400 and bottom = 200, dx runs -600 → 0 → 600 as the fraction
    // goes 0 → 0.5 → 1.
    val dx = lerp(-(right + rotate * bottom), bottom + right * rotate, shimmerAnimator.animatedFraction)
    canvas.drawColor(Color.TRANSPARENT)

    gradientMatrix.reset()
    // Rotation pivots on (0.75·right, 0.75·bottom). The translation is applied after it, so the
    // slide stays horizontal.
    gradientMatrix.setRotate(-GRADIENT_DEGREES, right * SHIMMER_WIDTH_RATIO, bottom * SHIMMER_WIDTH_RATIO)
    gradientMatrix.postTranslate(dx, 0f)
    maskPaint.shader.setLocalMatrix(gradientMatrix)

    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    updateGradient()
    shimmerAnimator.setFloatValues(0f, right.toFloat())
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (restartOnAttach) {
      restartOnAttach = false
      shimmerAnimator.start()
    }
  }

  override fun onDetachedFromWindow() {
    // isStarted is read before cancel() because cancel() clears it.
    restartOnAttach = shimmerAnimator.isStarted
    shimmerAnimator.cancel()
    super.onDetachedFromWindow()
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility == GONE) {
      // end() stops the animator, and this class does not restart it when the view becomes visible
      // again.
      shimmerAnimator.end()
    }
  }

  companion object {

    private const val GRADIENT_DEGREES = 30f
    private const val SHIMMER_WIDTH_RATIO = 0.75f
    private const val SHIMMER_DURATION_MS = 2_000L
  }
}
