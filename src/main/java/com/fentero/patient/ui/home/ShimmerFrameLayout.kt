/*
 * Draws a white highlight band that sweeps across the layout. onLayout builds a horizontal
 * gradient sized from the view's right edge. onDraw then rotates that gradient and slides it by
 * the animator's current fraction before filling the view with it. A visibility change starts the
 * sweep and GONE ends it, while detaching cancels it.
 */
package com.fentero.patient.ui.home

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

class ShimmerFrameLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    companion object {
        const val TRANSPARENT = 0
    }

    private val paint = Paint()
    private val matrix = Matrix()
    /**
     * onDraw reads only the animated fraction, which runs from 0 to 1 on each sweep, so the float
     * range set here and in onLayout does not move the band.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1.5f)

    init {
        // FrameLayout skips onDraw by default; each animator frame redraws the highlight, one
        // sweep every 2 seconds for as long as the view is shown.
        setWillNotDraw(false)
        animator.addUpdateListener { invalidate() }
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 2000L
    }

    private fun updateShader() {
        // With no positions given, the four colors spread evenly, so the white peak sits two
        // thirds along a gradient of length right * 0.75. For right = 400 the peak is at x = 200,
        // and CLAMP keeps everything past x = 300 transparent.
        val fullGradient = LinearGradient(
            0f,
            0f,
            right * 0.75f,
            0f,
            intArrayOf(TRANSPARENT, TRANSPARENT, Color.WHITE, TRANSPARENT),
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = fullGradient
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val angle = 45.0
        val angleInRadians = Math.toRadians(angle)
        val tan = tan(angleInRadians).toFloat()

        // With tan(45°) = 1, right = 400 and bottom = 200, the band moves from -600 to 600 and
        // passes 0 at fraction 0.5.
        val leftBound = -(tan * bottom + right)
        val rightBound = tan * right + bottom
        // animating from left to right
        val translationX = leftBound + animator.animatedFraction * (rightBound - leftBound)

        canvas.drawColor(Color.TRANSPARENT)
        matrix.reset()
        matrix.setRotate(-30f, right * 0.75f, bottom * 0.75f)
        matrix.postTranslate(translationX, 0f)
        // Uses the shader that updateShader sets in onLayout, which runs before the first draw.
        paint.shader.setLocalMatrix(matrix)
        // The band is painted in onDraw, before the children are drawn, so the children cover it.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        updateShader()
        animator.setFloatValues(0f, right.toFloat())
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.GONE) animator.end()
        // Attaching reports the view's visibility here too, so the sweep starts once it is shown.
        else if (isAttachedToWindow && !animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
