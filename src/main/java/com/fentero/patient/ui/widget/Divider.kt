/*
 * A custom View draws a horizontal divider as three stacked bands: a strip in the bottom color, a
 * band in the top color, then another strip in the bottom color. At construction it reads colors
 * and thicknesses from the Divider styleable. A style index picks the defaults used for any
 * attribute that is unset. The paint is created after that. onMeasure makes the height exactly the
 * sum of the three bands, and onDraw fills it. setDividerColor gives both colors one value and
 * redraws.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.weltenia.medcopharmacy.R
import app.ui.common.DisplayUnits
import util.resolveColor

open class Divider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Each value is compared with the integer at styleable index 4. Any other value matches no
     * branch, so colors and thicknesses stay 0, nothing is drawn and the measured height is 0.
     */
    enum class DividerStyle constructor(val value: Int) {
        CUSTOM(0),
        THICK(1),
        THIN(2),
        MEDIUM(3)
    }

    private var style = 0
    /**
     * Thicknesses are in pixels, converted from dp defaults or read as dimensions.
     */
    private var bottomThickness = 0f
    private var topThickness = 0f
    private var dividerColor = 0
    private var topColor = 0
    private lateinit var dividerPaint: Paint

    /**
     * initPaint copies dividerColor, so applyStyle must fill it first.
     */
    init {
        applyStyle(attrs, defStyle)
        initPaint()
    }

    private fun applyStyle(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.Divider,
            defStyle,
            0
        )
        try {
            style = a.getInt(4, DividerStyle.CUSTOM.value)
            when (style) {
                // CUSTOM defaults to zero thickness, so it draws nothing unless the attributes set
                // a thickness.
                DividerStyle.CUSTOM.value -> readStyleValues(
                    a,
                    R.color.divider_color_light,
                    R.color.divider_color_standard,
                    0.0f,
                    0.0f
                )
                // THICK: a 16dp band between two 1dp strips, 18dp tall in total.
                DividerStyle.THICK.value -> readStyleValues(
                    a,
                    resolveColor(context, R.attr.backgroundBase),
                    resolveColor(context, R.attr.backgroundDivider),
                    16f,
                    1f
                )
                // THIN and MEDIUM have no strips, so the view is just the band: 1dp or 4dp.
                DividerStyle.THIN.value -> readStyleValues(
                    a,
                    resolveColor(context, R.attr.backgroundDivider),
                    resolveColor(context, R.attr.backgroundDivider),
                    1f,
                    0f
                )
                DividerStyle.MEDIUM.value -> readStyleValues(
                    a,
                    resolveColor(context, R.attr.backgroundDivider),
                    resolveColor(context, R.attr.backgroundDivider),
                    4f,
                    0f
                )
            }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a read throws.
            a.recycle()
        }
    }

    private fun initPaint() {
        dividerPaint = Paint()
        dividerPaint.color = dividerColor
        dividerPaint.style = Paint.Style.FILL
        dividerPaint.isAntiAlias = true
    }

    /**
     * Styleable indices 0 and 2 are the top and bottom colors, and 1 and 3 are the top and bottom
     * thicknesses. A set attribute overrides the default passed in.
     */
    private fun readStyleValues(
        a: TypedArray,
        defaultTopColor: Int,
        defaultBottomColor: Int,
        defaultTopThicknessDp: Float,
        defaultBottomThicknessDp: Float
    ) {
        topColor = a.getColor(
            0,
            ContextCompat.getColor(context, defaultTopColor)
        )
        dividerColor = a.getColor(
            2,
            ContextCompat.getColor(context, defaultBottomColor)
        )
        topThickness = a.getDimension(
            1,
            DisplayUnits.dpToPx(context, defaultTopThicknessDp)
        )
        bottomThickness = a.getDimension(
            3,
            DisplayUnits.dpToPx(context, defaultBottomThicknessDp)
        )
    }

    // The top band is drawn between two strips of the bottom thickness.
    override fun onDraw(canvas: Canvas) {
        val left = 0f
        val right = width.toFloat()
        // The band starts below the first strip. For THICK at 2 px per dp, the strips are 2 px and
        // the band is 32 px, so the band runs from 2 to 34 px.
        if (topThickness > 0) {
            dividerPaint.color = topColor
            val top = bottomThickness
            val bottom = bottomThickness + topThickness
            canvas.drawRect(left, top, right, bottom, dividerPaint)
        }
        if (bottomThickness > 0) {
            dividerPaint.color = dividerColor
            var top = 0f
            var bottom = bottomThickness
            canvas.drawRect(left, top, right, bottom, dividerPaint)
            // The second strip starts below the band: for THICK at 2 px per dp it runs from 34 to
            // 36 px.
            top += topThickness + bottomThickness
            bottom += topThickness + bottomThickness
            canvas.drawRect(left, top, right, bottom, dividerPaint)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = widthMeasureSpec
        // Top band plus two strips, with the fraction cut off by toInt. For THICK at 2 px per dp
        // this is 36 px.
        val height = (topThickness + 2 * bottomThickness).toInt()
        setMeasuredDimension(width, height)
    }

    /**
     * Both bands get the same color and the thicknesses stay as they are, so only a redraw is
     * needed, not a new layout.
     */
    fun setDividerColor(@ColorInt color: Int) {
        topColor = color
        dividerColor = topColor
        invalidate()
    }
}
