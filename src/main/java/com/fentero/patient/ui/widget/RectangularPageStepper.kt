/*
 * Draws a row of equal-width rectangles, one per page, and colours each one by where it sits
 * relative to the current page. Colours, page values, spacing and step height come from styled
 * attributes that are read once in init, with resource colours and DEFAULT_SIZE as fallbacks.
 * onMeasure sets the height from stepHeight and padding, and onDraw divides the padded width among
 * the steps. An accessibility delegate describes the current page and the page count each time the
 * node info is built.
 */
package com.fentero.patient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.weltenia.medcopharmacy.R
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.refill.getColorFromAttr

class RectangularPageStepper @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {

    companion object {
        /**
         * This is the fallback for spacing and stepHeight, passed to getDimension as a raw pixel
         * value.
         */
        private const val DEFAULT_SIZE = 8 // Default size if not overridden
    }

    private var activeColor = ContextCompat.getColor(context, R.color.tempermint)
    private var inactiveColor = ContextCompat.getColor(context, R.color.neutral35)
    private var upcomingColor = ContextCompat.getColor(context, R.color.neutral20)
    private var spacing = 0f
    private var stepHeight = 0f
    private val paint: Paint
    private var currentPage = 0
    private var pageCount = 0

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RectangularPageStepper, defStyle, 0)
        // The try/finally recycles the TypedArray even if reading an attribute throws.
        try {
            // The numbers are attribute indices within R.styleable.RectangularPageStepper.
            activeColor = typedArray.getColorFromAttr(
                    context, 1, R.color.tempermint
            )
            inactiveColor = typedArray.getColorFromAttr(
                    context, 4, R.color.neutral35
            )
            upcomingColor = typedArray.getColorFromAttr(
                    context, 2, R.color.neutral20
            )
            currentPage = typedArray.getInt(0, 0)
            pageCount = typedArray.getInt(5, 0)
            spacing = typedArray.getDimension(3, DEFAULT_SIZE.toFloat())
            stepHeight = typedArray.getDimension(6, DEFAULT_SIZE.toFloat())
        } finally {
            typedArray.recycle()
        }
    }

    // Announces the current page and the page count to accessibility services
    inner class PageStepperAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val description = host.context.getString(
                    R.string.common_accessibility_page_stepper, currentPage.toString(), pageCount.toString()
            )
            info.contentDescription = description
        }
    }

    private fun setupAccessibility() {
        ViewCompat.setAccessibilityDelegate(this, PageStepperAccessibilityDelegate())
        // Only the automatic setting is raised to yes, so the view is announced while an explicit
        // setting is kept.
        if (importantForAccessibility == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    init {
        readAttributes(attrs, defStyle)
        setupAccessibility()
        paint = Paint()
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = measuredWidth - paddingStart - paddingEnd
        val height = measuredHeight - paddingTop - paddingBottom
        // For example, a content width of 300 with 4 pages and spacing 8 gives 300 - (32 - 1) =
        // 269, so each step is 67.25 wide.
        val drawableWidth = width - (pageCount * spacing - 1)
        val stepWidth = drawableWidth / pageCount

        // The first step starts half a spacing in from the start padding.
        var startX = spacing / 2 + paddingStart
        val startY = paddingTop.toFloat()
        val stopY = startY + height

        // Steps count from 1, so currentPage is 1-based. With currentPage 2 of 4, step 1 is
        // inactive, step 2 is active, and steps 3 and 4 are upcoming. A currentPage of 0 leaves
        // every step upcoming, and a pageCount of 0 draws nothing.
        for (step in 1..pageCount) {
            paint.color = when {
                step < currentPage -> inactiveColor
                step == currentPage -> activeColor
                else -> upcomingColor
            }
            canvas.drawRect(startX, startY, startX + stepWidth, stopY, paint)
            startX += spacing + stepWidth
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is stepHeight plus the vertical padding, truncated to an int; for example, 8
        // + 2 + 2 gives 12.
        setMeasuredDimension(widthMeasureSpec, (stepHeight + paddingTop + paddingBottom).toInt())
    }
}
