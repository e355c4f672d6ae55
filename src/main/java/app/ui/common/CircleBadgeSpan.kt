/*
 * Draws a text range as a round badge. getSize and draw share one width helper: text width plus
 * padding on both sides. That width is the circle's diameter, so layout space and drawing match.
 * draw sets the shared Paint's color and leaves it at textColor.
 */
package app.ui.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/** Span that draws its text on top of a filled circle. */
internal class CircleBadgeSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val horizontalPadding: Int,
) : ReplacementSpan() {

    private fun measureTextHeight(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
    ): Float =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val bounds = Rect()
            paint.getTextBounds(text, start, end, bounds)
            bounds.height().toFloat()
        } else {
            val fm = paint.fontMetrics
            (fm.descent - fm.ascent) / 2
        }

    private fun measureTextWidth(paint: Paint, text: CharSequence, start: Int, end: Int): Float =
        paint.measureText(text, start, end) + horizontalPadding * 2

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        paint.color = backgroundColor
        val textWidth = measureTextWidth(paint, text, start, end)
        val textHeight = measureTextHeight(paint, text, start, end)
        // The circle is centered half the text height above the baseline. For example, 40px of
        // text with 8px padding gives width 56 and radius 28.
        canvas.drawCircle(
            /* cx = */ x + textWidth / 2,
            /* cy = */ y - textHeight / 2,
            /* radius = */ textWidth / 2,
            /* paint = */ paint
        )

        paint.color = textColor
        canvas.drawText(text, start, end, x + horizontalPadding, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int = measureTextWidth(paint, text, start, end).roundToInt()
}
