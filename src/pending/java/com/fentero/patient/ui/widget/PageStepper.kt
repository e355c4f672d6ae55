/*
 * Draws a horizontal bar with one small node per step and a larger numbered indicator circle on
 * the current step, using sizes from styleable attributes scaled by display density. onDraw caches
 * the bar ends behind positionsComputed, which onSizeChanged and the radius and thickness setters
 * clear. It maps node and indicator positions from 0..width into the span between the indicator's
 * edges. When shouldAnimate is set, a step change from setCurrentStep makes the next draw start a
 * ValueAnimator from the last indicator position to the new one. The animation listeners receive
 * this view, whose position, scale, label, color and running flag are public vars. An
 * accessibility delegate reports the step as one-based position and total.
 */
package com.fentero.patient.ui.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.weltenia.medcopharmacy.R

import app.modules.patient.StyleableAttrs
import app.modules.patient.ui.stepper.StepAnimationEndListener
import app.modules.patient.ui.stepper.StepAnimationUpdateListener
import app.modules.utils.ui.theme.getFont

/**
 * Custom widget that shows user steps in a linear progress.
 */
class PageStepper(context: Context, attrs: AttributeSet?) : View(context, attrs, DEFAULT_STYLE_VALUE) {
    /**
     * Should we fancy animate the little circle node
     */
    var shouldFancyAnimate = false
        set(value) {
            // Turning this on or off also sets shouldAnimate, but setting shouldAnimate directly
            // does not change this flag.
            shouldAnimate = value
            field = value
        }

    /**
     * Chooses the onDraw branch: false snaps the indicator to the current step, true starts an
     * animation toward it.
     */
    var shouldAnimate = false
    /**
     * onDraw starts a new animator only while this is false; setCurrentStep sets it back to false
     * on each accepted step change.
     */
    var animationRunning = false
    /**
     * Guards the cached lineStartX, lineEndX and nodeCenterY.
     */
    private var positionsComputed = false

    /**
     * Zero-based; changed only through setCurrentStep.
     */
    private var currentStep = 0

    /**
     * Used as the indicator's outline and text color; each non-animated draw resets it to
     * indicatorStrokeColor.
     */
    var activeStrokeColor = 0

    /**
     * The setter accepts any value, unlike init, which forces at least 2. onDraw divides by (count
     * - 1) coerced to at least 1 and skips the node loop when the count is 0 or less.
     */
    var totalStepCount = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Replaced each time an animation starts; cancelled before being replaced and when the view is
     * hidden.
     */
    private var stepAnimatorSet = AnimatorSet()

    private var lineStartX = 0.0f
    private var lineEndX = 0.0f
    private var nodeCenterY = 0.0f
    /**
     * In the unmapped 0..width space; onDraw maps it the same way as the node centers.
     */
    var currentNodeX = 0.0f
    /**
     * Multiplies the indicator radius and the text size on every draw.
     */
    var nodeScale = 1.0f
    var stepLabel = "1"

    /**
     * In milliseconds; setAnimationTime changes it for the next animator only.
     */
    private var animationDuration = 1500L

    // Node style
    private var nodeStrokeColor = 0
    private var nodeFillColor = 0
    private var nodeRadius = 0f
    private var lineThickness = 0f

    // Indicator style
    private var indicatorStrokeColor = 0
    private var indicatorFillColor = 0
    private var indicatorRadius = 0f
    private var verticalPadding = 0f
    private var textSize = 0f

    /**
     * Created in init after the attributes are read, so every draw can use them.
     */
    private lateinit var nodeStrokePaint: Paint
    private lateinit var nodeFillPaint: Paint
    private lateinit var textPaint: TextPaint

    companion object {
        const val DEFAULT_STYLE_VALUE = 0
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrs.PageStepper,
            DEFAULT_STYLE_VALUE,
            DEFAULT_STYLE_VALUE
        ).apply {

            // Attribute indices within the PageStepper styleable
            try {
                // Attribute indices follow the PageStepper styleable. Each fill color defaults to
                // its stroke color, and the sizes are read as plain floats in dp and then
                // multiplied by density: a node radius of 3 at density 2 becomes 6 px.
                nodeStrokeColor = getColor(4, Color.GRAY)
                nodeFillColor = getColor(5, nodeStrokeColor)
                nodeRadius = getFloat(6, 3f)
                nodeRadius *= context.resources.displayMetrics.density

                lineThickness = getFloat(3, 1f)
                lineThickness *= context.resources.displayMetrics.density

                indicatorStrokeColor = getColor(0, Color.BLUE)
                indicatorFillColor = getColor(1, indicatorStrokeColor)
                indicatorRadius = getFloat(2, 8f)
                indicatorRadius *= context.resources.displayMetrics.density

                // Goes through the invalidating setter even during init; coerceAtLeast turns 0 or
                // 1 into 2.
                totalStepCount = getInteger(7, 2)
                totalStepCount = totalStepCount.coerceAtLeast(2)

                // A fixed 2 dp, not read from the attributes.
                verticalPadding = 2f * context.resources.displayMetrics.density

                // With the default 8 dp radius at density 2, the radius is 16 px and the text is
                // 24 px; onDraw later recomputes the size with nodeScale.
                textSize = 1.5f * indicatorRadius
            } finally {
                recycle()
            }
        }

        // Built after the attributes are read. The stroke width is set here and in
        // setLineThickness, while colors are reassigned on every draw.
        nodeStrokePaint = Paint().apply {
            color = nodeStrokeColor
            style = Paint.Style.STROKE
            strokeWidth = lineThickness
            isAntiAlias = true
        }

        nodeFillPaint = Paint().apply {
            color = nodeFillColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        textPaint = TextPaint().apply {
            // The font is loaded by resource ID through the imported getFont helper.
            typeface = context.getFont(R.font.rubik)
            color = indicatorStrokeColor
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = this@PageStepper.textSize
        }

        ViewCompat.setAccessibilityDelegate(this, StepperAccessibilityDelegate())
        // Only the AUTO default is replaced, so a value set explicitly on the view is kept.
        if (ViewCompat.getImportantForAccessibility(this) == ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }

    }

    public override fun onDraw(canvas: Canvas) {
        // The line end positions are computed and cached until the size, radius or thickness changes
        if (!positionsComputed) {
            // Runs on the first draw and again after a size, radius or thickness change. With
            // width 300, radius 16 and thickness 2, lineStartX is 18.
            val lineStartXWin = indicatorRadius + lineThickness
            val lineEndXWin = (width - indicatorRadius) - lineThickness

            lineStartX = mapValueFromRangeToRange(
                0.0f,
                width.toFloat(),
                lineStartXWin,
                lineEndXWin,
                0.0f
            )

            val lineStartXWin2 = indicatorRadius - lineThickness
            val lineEndXWin2 = (width - indicatorRadius) + lineThickness

            // With the example width 300, radius 16 and thickness 2, this maps width to 286, so
            // the bar spans 18 to 286.
            lineEndX = mapValueFromRangeToRange(0.0f,
                width.toFloat(), lineStartXWin2, lineEndXWin2, width.toFloat())

            // With the same radius and thickness and 4 px of padding at density 2, this gives 22.
            nodeCenterY = indicatorRadius + lineThickness + verticalPadding

            positionsComputed = true
        }

        // Integer division before converting to float: width 300 with 4 steps gives 100, and width
        // 301 also gives 100.
        val nodeStepDistance = (width / (totalStepCount - 1).coerceAtLeast(1)).toFloat()

        // Draw step indicator line behind the nodes
        nodeStrokePaint.color = nodeStrokeColor
        // One paint serves both the filled bar and the node outlines, so its style is switched
        // here and back below, and its color is reset on every draw.
        nodeStrokePaint.style = Paint.Style.FILL
        canvas.drawRect(
            lineStartX,
            nodeCenterY - lineThickness / 2f,
            lineEndX,
            nodeCenterY + lineThickness / 2f,
            nodeStrokePaint
        )

        // Draw step nodes
        nodeStrokePaint.style = Paint.Style.STROKE

        // Node centers are mapped into the range between the indicator's edges
        if (totalStepCount > 0) {
            for (i in 0 until totalStepCount) {
                val lineStartXWin = indicatorRadius + lineThickness
                val lineEndXWin = (width - indicatorRadius) - lineThickness

                // With width 300, radius 16 and thickness 2, node 1 at 100 maps to 18 + 100 × 264
                // / 300 = 106, and node 3 at 300 maps to 282.
                val svgX = mapValueFromRangeToRange(
                    0.0f,
                    width.toFloat(),
                    lineStartXWin,
                    lineEndXWin,
                    nodeStepDistance * i
                )

                nodeFillPaint.color = nodeFillColor
                nodeStrokePaint.color = nodeStrokeColor

                // The fill is drawn first so that the outline stays visible on top of it.
                canvas.drawCircle(svgX, nodeCenterY, nodeRadius, nodeFillPaint)
                canvas.drawCircle(svgX, nodeCenterY, nodeRadius, nodeStrokePaint)
            }
        }

        // Draw the current step indicator
        if (!shouldAnimate) {
            // Without animation, the indicator snaps to the step and the label is one-based, so
            // step 0 shows "1".
            currentNodeX = currentStep * nodeStepDistance
            stepLabel = (currentStep + 1).toString()
            activeStrokeColor = indicatorStrokeColor
        } else {
            if (!animationRunning) {
                // A running animation is cancelled before a new one starts, so only one set drives
                // the indicator at a time.
                if (stepAnimatorSet.isRunning) {
                    stepAnimatorSet.cancel()
                }

                // Starting from the last drawn position means a step change during an animation
                // continues from where the indicator is.
                val prevIndicatorX = currentNodeX
                val currentIndicatorX = currentStep * nodeStepDistance
                // With thickness 2 and radius 16 this is 0.125; it is passed to the update
                // listener with the fixed 0.2 and 0.8 values.
                val punchLineFraction = lineThickness / indicatorRadius

                val animator: ValueAnimator = ValueAnimator.ofFloat(
                    prevIndicatorX,
                    currentIndicatorX
                ).apply {
                    duration = animationDuration
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(
                        StepAnimationUpdateListener(
                            this@PageStepper,
                            0.2f,
                            prevIndicatorX,
                            punchLineFraction,
                            0.8f,
                            currentIndicatorX
                        )
                    )
                }

                // This branch does not set stepLabel or activeStrokeColor; they keep whatever
                // values they already have.
                stepAnimatorSet = AnimatorSet().apply {
                    addListener(StepAnimationEndListener(this@PageStepper))
                    play(animator)
                    start()
                }
            }
        }

        val indicatorStartX = indicatorRadius + lineThickness
        val indicatorEndX = width - indicatorRadius - lineThickness
        // Uses the same mapping as the nodes, so at currentNodeX 100 in the example the indicator
        // centers on node 1 at 106.
        val currentX = mapValueFromRangeToRange(
            0.0f,
            width.toFloat(),
            indicatorStartX,
            indicatorEndX,
            currentNodeX
        )

        nodeFillPaint.color = indicatorFillColor
        nodeStrokePaint.color = activeStrokeColor
        canvas.drawCircle(currentX, nodeCenterY, indicatorRadius * nodeScale, nodeFillPaint)
        canvas.drawCircle(currentX, nodeCenterY, indicatorRadius * nodeScale, nodeStrokePaint)
        textPaint.apply {
            color = activeStrokeColor
            // Recomputed on every draw so the label scales with nodeScale; the textSize field
            // itself is not changed.
            textSize = 1.5f * indicatorRadius * nodeScale
        }
        // The baseline is dropped by half the scaled radius to place the label around the circle's
        // center.
        canvas.drawText(
            stepLabel,
            currentX,
            nodeCenterY + (indicatorRadius * nodeScale) / 2.0f,
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With radius 16, thickness 2 and padding 4, the height is 32 + 4 + 8 = 44 px, truncated
        // by toInt.
        val desiredHeight = (indicatorRadius * 2.0f + lineThickness * 2.0f + 2.0f * verticalPadding).toInt()

        setMeasuredDimension(widthMeasureSpec, desiredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Forces the bar ends and the node row to be recomputed for the new width on the next
        // draw.
        positionsComputed = false
    }

    fun setAnimationTime(animationTime: Long) {
        animationDuration = animationTime
    }

    /**
     * Sets the current step
     * The value here is zero-based
     * @param currentStep Any number less than the totalStepCount
     */
    fun setCurrentStep(currentStep: Int) {
        // The same step and any step at or above totalStepCount are ignored with no redraw.
        if ((this.currentStep != currentStep) && (currentStep < totalStepCount)) {
            this.currentStep = currentStep
            // Lets the next draw start a fresh animation when shouldAnimate is on.
            animationRunning = false
            invalidate()
        }
    }

    fun setIndicatorRadius(indicatorRadius: Float) {
        // Converts from dp; the cached bar ends depend on the radius, so they are marked stale.
        this.indicatorRadius = indicatorRadius * context.resources.displayMetrics.density
        positionsComputed = false
        invalidate()
    }

    fun setIndicatorStrokeColor(indicatorStrokeColor: Int) {
        this.indicatorStrokeColor = indicatorStrokeColor
        invalidate()
    }

    fun setLineThickness(lineThickness: Float) {
        // The paint's stroke width is not reset on each draw, so it is updated here along with the
        // cached positions.
        this.lineThickness = lineThickness * context.resources.displayMetrics.density
        nodeStrokePaint.strokeWidth = this.lineThickness
        positionsComputed = false
        invalidate()
    }

    fun setNodeRadius(nodeRadius: Float) {
        // Node radius is not part of the cached positions, so a redraw is enough.
        this.nodeRadius = nodeRadius * context.resources.displayMetrics.density
        invalidate()
    }

    fun setNodeStrokeColor(nodeStrokeColor: Int) {
        this.nodeStrokeColor = nodeStrokeColor
        invalidate()
    }

    override fun setVisibility(visibility: Int) {
        val oldVisibility = this.visibility
        super.setVisibility(visibility)
        // Reacts only to real changes: becoming GONE or INVISIBLE cancels the animation, and
        // becoming visible again does not restart it.
        if (visibility != oldVisibility) {
            when (visibility) {
                GONE, INVISIBLE -> {
                    stepAnimatorSet.cancel()
                }
                else -> { /* Empty Statement */ }
            }
        }
    }

    /**
     * Linearly maps [value] from the range [fromStart]..[fromEnd] onto [toStart]..[toEnd].
     */
    private fun mapValueFromRangeToRange(
        fromStart: Float,
        fromEnd: Float,
        toStart: Float,
        toEnd: Float,
        value: Float
    ): Float {
        // Every call in this class passes 0 and width as the source range, so a draw at width 0
        // throws IllegalArgumentException.
        require(fromStart != fromEnd) { "a2 cannot equal b2" }
        // For example, 150 in 0..300 mapped to 18..282 gives 150 × 0.88 + 18 = 150.
        return (value - fromStart) * ((toEnd - toStart) / (fromEnd - fromStart)) + toStart
    }

    inner class StepperAccessibilityDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Both values are one-based for speech: step 0 of 4 is formatted as "1" and "4".
            val accessibilityDescription = host.context.getString(R.string.common_accessibility_page_stepper,
                (currentStep + 1).toString(),
                totalStepCount.toString()
            )

            info.contentDescription = accessibilityDescription
        }
    }
}
