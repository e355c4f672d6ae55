/*
 * Draws a horizontal track of evenly spaced step nodes with a larger numbered indicator circle
 * over the current step, and can animate the indicator when the step changes. Attributes are read
 * into fields and paints once, at construction, and the setters update those fields and
 * invalidate. onDraw works out positions lazily from the current width and draws the track and
 * nodes. It then either puts the indicator straight on the current step or, when animation is on
 * and none has started for this step, starts one. Each animator frame writes indicatorX,
 * indicatorScale, stepLabel and currentStrokeColor onto the view and invalidates, so onDraw
 * renders every frame from that shared state.
 */
package com.fentero.core.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.ui.common.DisplayUnits
import app.navigation3.NumberUtils.lerp
import app.navigation3.NumberUtils.lerpInt
import app.navigation3.NumberUtils.mapRange
import app.ui.text.getTypeface
import com.weltenia.medcopharmacy.R
import kotlin.math.max

/**
 * UI to allow drawing and animating the phase the user is currently in.
 *
 *
 * While animation is enabled, a new animation is started whenever the current step changes.
 */
class PageStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(
    context, attrs, defStyle
) {
    /**
     * Fill colour of the indicator circle; it defaults to the indicator stroke colour when the
     * attribute is absent.
     */
    private var activeFillColor = 0

    //colors
    private var currentStrokeColor = 0
    /**
     * Shared by the track, the node outlines and the indicator outline; onDraw switches its style
     * and colour between these uses, so each use sets them first.
     */
    private lateinit var nodeStrokePaint: Paint
    private lateinit var nodeFillPaint: Paint
    /**
     * Centre-aligned, so the x passed to drawText is the middle of the label.
     */
    private lateinit var textPaint: Paint

    /**
     * Sets the total step count for the stepper.
     */
    var totalStepCount = 0
        set(totalStepCount) {
            // This setter does not raise values below 2; onDraw divides by max(count - 1, 1), so 0
            // or 1 steps still avoid a zero divisor.
            field = totalStepCount
            invalidate()
        }
    /**
     * Zero-based; the label and the accessibility text show currentStep + 1.
     */
    private var currentStep = 0
    /**
     * A fresh set is built on each start, so a cancel affects only the latest animation.
     */
    private var animatorSet = AnimatorSet()

    // positions computed on the first draw
    private var firstNodeX = 0f
    /**
     * firstNodeX and lastNodeX bound the track, and nodeY is the shared vertical centre of the
     * track, the nodes and the indicator.
     */
    private var lastNodeX = 0f
    private var nodeY = 0f

    // indicator animation parameters
    private var indicatorX = 0f
    /**
     * Radius multiplier for the indicator and its label; only the fancy animation moves it, down
     * to colorChangePoint and back.
     */
    private var indicatorScale = 1f
    /**
     * Text drawn inside the indicator; it is blanked during the middle phase of the fancy
     * animation.
     */
    private var stepLabel = "1"
    private var positionsInitialized = false

    //Animation variables
    private var animationTime: Long = 1500L
    /**
     * When false, onDraw puts the indicator directly on the current step and no animator is
     * started.
     */
    var shouldAnimate = false
    var shouldFancyAnimate = false
        set(value) {
            // Turning fancy animation on or off also turns plain animation on or off, while
            // setting shouldAnimate alone leaves this flag unchanged.
            shouldAnimate = value
            field = value
        }
    private var animationStarted = false

    //Variables
    private var textSize = 0f
    /**
     * Sizes are stored in pixels; the setters take dp values and convert them with
     * DisplayUnits.dpToPx.
     */
    private var nodeRadius = 0f
    private var lineThickness = 0f
    private var indicatorRadius = 0f
    private var padding = 0f

    @ColorInt
    private var nodeStrokeColor = 0

    @ColorInt
    private var nodeFillColor = 0

    @ColorInt
    private var indicatorStrokeColor = 0

    /**
     * Sets the current step.
     */
    fun setCurrentStep(currentStep: Int) {
        // Repeats of the same step and steps at or beyond totalStepCount are ignored; an accepted
        // change clears animationStarted so that, with animation on, the next onDraw starts the
        // move.
        if (this.currentStep != currentStep && currentStep < totalStepCount) {
            this.currentStep = currentStep
            animationStarted = false
            invalidate()
        }
    }

    fun setAnimationTime(animationTime: Long) {
        // Used when the next animation is built; a running one keeps its duration.
        this.animationTime = animationTime
    }

    fun setNodeRadius(nodeRadius: Float) {
        // Node positions do not depend on this radius, so the cached positions are kept.
        this.nodeRadius = DisplayUnits.dpToPx(context, nodeRadius)
        invalidate()
    }

    fun setLineThickness(lineThickness: Float) {
        this.lineThickness = DisplayUnits.dpToPx(context, lineThickness)
        // The stroke width must follow, and the position inset includes lineThickness, so
        // positions are recomputed.
        nodeStrokePaint.strokeWidth = this.lineThickness
        positionsInitialized = false
        invalidate()
    }

    fun setIndicatorRadius(indicatorRadius: Float) {
        this.indicatorRadius = DisplayUnits.dpToPx(context, indicatorRadius)
        positionsInitialized = false
        invalidate()
    }

    fun setNodeStrokeColor(@ColorInt nodeStrokeColor: Int) {
        // onDraw copies this into the paints on every draw, so no paint needs updating here.
        this.nodeStrokeColor = nodeStrokeColor
        invalidate()
    }

    fun setIndicatorStrokeColor(@ColorInt indicatorStrokeColor: Int) {
        // Reaches the indicator at the next static draw or animation frame, both of which copy it
        // into currentStrokeColor.
        this.indicatorStrokeColor = indicatorStrokeColor
        invalidate()
    }

    init {
        // The paints are built from the attribute values, so the attributes must be read first.
        readAttributes(attrs, defStyle)
        initPaints()
        setupAccessibility()
    }

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PageStepper,
            defStyle,
            0
        )
        try {
            // Missing attributes fall back: node fill takes the node stroke colour, and sizes are
            // read as plain dp floats and converted to pixels.
            nodeStrokeColor =
                typedArray.getColor(R.styleable.PageStepper_nodeStrokeColor, Color.GRAY)
            nodeFillColor =
                typedArray.getColor(R.styleable.PageStepper_nodeFillColor, nodeStrokeColor)
            nodeRadius = typedArray.getFloat(R.styleable.PageStepper_nodeRadius, 3f)
            nodeRadius = DisplayUnits.dpToPx(context, nodeRadius)
            lineThickness = typedArray.getFloat(R.styleable.PageStepper_lineThickness, 1f)
            lineThickness = DisplayUnits.dpToPx(context, lineThickness)
            indicatorStrokeColor = typedArray.getColor(
                R.styleable.PageStepper_indicatorStrokeColor,
                Color.BLUE
            )
            activeFillColor = typedArray.getColor(
                R.styleable.PageStepper_activeFillColor,
                indicatorStrokeColor
            )
            indicatorRadius = typedArray.getFloat(R.styleable.PageStepper_indicatorRadius, 8f)
            indicatorRadius = DisplayUnits.dpToPx(context, indicatorRadius)
            totalStepCount = typedArray.getInteger(R.styleable.PageStepper_totalStepCount, 2)
            // Always have at least 2 steps
            totalStepCount = max(totalStepCount, 2)
            padding = DisplayUnits.dpToPx(context, 2f)
            // Starting label size is 1.5 times the indicator radius; onDraw reapplies the same
            // ratio times indicatorScale.
            textSize = indicatorRadius * 1.5f
        } finally {
            // Recycled in finally so the TypedArray is returned even when a read throws.
            typedArray.recycle()
        }
    }

    private fun initPaints() {
        nodeStrokePaint = Paint()
        nodeStrokePaint.color = nodeStrokeColor
        nodeStrokePaint.style = Paint.Style.STROKE
        nodeStrokePaint.strokeWidth = lineThickness
        nodeStrokePaint.isAntiAlias = true

        nodeFillPaint = Paint()
        nodeFillPaint.color = nodeFillColor
        nodeFillPaint.style = Paint.Style.FILL
        nodeFillPaint.isAntiAlias = true

        textPaint = TextPaint()
        textPaint.typeface = context.getTypeface(R.font.rubik)
        textPaint.color = indicatorStrokeColor
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize
    }


    private fun startAnimation() {
        // Cancelling fires the old set's onAnimationCancel, which clears animationStarted; the new
        // set's onAnimationStart sets it again.
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }
        // Starting from the current indicatorX lets an interrupted move carry on from where the
        // indicator stopped, without a jump.
        val startX = indicatorX
        // Uses the same integer step width as onDraw; for example, width 1000 with 4 steps gives
        // 1000 / 3 = 333, so step 2 ends at 666.
        val endX = currentStep * (width / max(totalStepCount - 1, 1)).toFloat()
        val labelPhaseRatio = 0.2f
        // Smallest scale in the fancy animation: the indicator shrinks to a radius equal to
        // lineThickness, for example 3 px over 24 px gives 0.125.
        val colorChangePoint = lineThickness / indicatorRadius

        // Animate the indicator from its current position to the new one
        val indicatorAnimator = ValueAnimator.ofFloat(startX, endX)
        indicatorAnimator.duration = animationTime
        indicatorAnimator.interpolator = AccelerateDecelerateInterpolator()

        // Only the animator's fraction is used; positions are recomputed by lerp. 0.8 is the
        // scalePoint where the fancy move ends.
        indicatorAnimator.addUpdateListener { animation: ValueAnimator ->
            applyAnimationFrame(
                this@PageStepper,
                labelPhaseRatio, startX, colorChangePoint, 0.8f, endX, animation
            )
        }

        // Play the animation
        animatorSet = AnimatorSet()
        // onDraw starts an animation while animationStarted is false. This flag keeps later draws
        // from restarting it, and setCurrentStep clears it for the next step. A cancel (the view
        // hidden midway) clears it too, so the first draw once shown again finishes the move.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animationStarted = true
            }

            override fun onAnimationCancel(animation: Animator) {
                animationStarted = false
            }
        })
        // The set holds only this one animator, and no end handler resets animationStarted.
        animatorSet.play(indicatorAnimator)
        animatorSet.start()
    }

    fun restartAnimation() {
        // Starts a move to the current step even when animationStarted is already set.
        startAnimation()
    }

    private fun setupAccessibility() {
        // The delegate builds the description each time node info is requested, so it follows the
        // current step.
        ViewCompat.setAccessibilityDelegate(this, StepAccessibilityDelegate())
        // AUTO is raised to YES so that accessibility services treat this purely drawn view as
        // important.
        if (importantForAccessibility == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Positions are computed from the width seen at the first draw, and again after a size,
        // radius or thickness change.
        if (!positionsInitialized) {
            // By its use here, mapRange squeezes a 0..width position into the range inset by
            // indicatorRadius + lineThickness at each end, so the whole indicator with its stroke
            // stays inside the view.
            firstNodeX = mapRange(
                indicatorRadius + lineThickness * 1,
                width - indicatorRadius - lineThickness * 1, 0f, width.toFloat(), 0f
            )
            lastNodeX = mapRange(
                indicatorRadius - lineThickness * 1,
                width - indicatorRadius + lineThickness * 1, 0f, width.toFloat(), width.toFloat()
            )
            // Matches onMeasure: with indicatorRadius 24, lineThickness 3 and padding 6 px, the
            // view is 66 px tall and nodeY is 33.
            nodeY = indicatorRadius + lineThickness * 1 + padding
            positionsInitialized = true
        }
        // Integer division of width, as in startAnimation, so animated end positions equal the
        // static ones.
        val stepSize = (width / max(totalStepCount - 1, 1)).toFloat()
        nodeStrokePaint.color = nodeStrokeColor
        nodeStrokePaint.style = Paint.Style.FILL
        // The track is a filled rectangle lineThickness high, centred on nodeY, drawn with the
        // stroke paint set to FILL for the moment.
        canvas.drawRect(
            firstNodeX, nodeY - lineThickness / 2,
            lastNodeX, nodeY + lineThickness / 2,
            nodeStrokePaint
        )
        nodeStrokePaint.style = Paint.Style.STROKE
        for (i in 0 until totalStepCount) {
            // Node i sits at i * stepSize before the inset mapping, the same formula used for
            // indicatorX below, so the indicator lands exactly on a node.
            val cx = mapRange(
                indicatorRadius + lineThickness * 1,
                width - indicatorRadius - lineThickness * 1, 0f, width.toFloat(), i * stepSize
            )
            nodeFillPaint.color = nodeFillColor
            nodeStrokePaint.color = nodeStrokeColor
            // Fill before stroke so that the outline stays visible over the fill.
            canvas.drawCircle(cx, nodeY, nodeRadius, nodeFillPaint)
            canvas.drawCircle(cx, nodeY, nodeRadius, nodeStrokePaint)
        }

        // Draw the active step indicator
        if (!shouldAnimate) {
            // not animating: place the indicator directly on the current step
            indicatorX = (currentStep * stepSize)
            stepLabel = (currentStep + 1).toString()
            currentStrokeColor = indicatorStrokeColor
        } else if (!animationStarted) {
            // Started from inside onDraw; this frame still shows the indicator at its old
            // position, and the animator frames then move it.
            startAnimation()
        }
        val cx = mapRange(
            indicatorRadius + lineThickness * 1,
            width - indicatorRadius - lineThickness * 1, 0f, width.toFloat(), indicatorX
        )
        // Reuses the node paints with indicator colours; the node loop resets them on the next
        // draw.
        nodeFillPaint.color = activeFillColor
        nodeStrokePaint.color = currentStrokeColor
        // draw indicator circle
        canvas.drawCircle(cx, nodeY, indicatorScale * indicatorRadius, nodeFillPaint)
        canvas.drawCircle(cx, nodeY, indicatorScale * indicatorRadius, nodeStrokePaint)
        // draw the step label
        textPaint.color = currentStrokeColor
        // The label size follows indicatorScale, so it shrinks and grows with the circle.
        textPaint.textSize = indicatorRadius * 1.5f * indicatorScale
        // The baseline is lowered by half the scaled radius so the digits sit near the circle's
        // centre.
        canvas.drawText(
            stepLabel,
            cx,
            nodeY + indicatorScale * indicatorRadius / 2,
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fits the indicator diameter plus its stroke and the padding on both sides.
        setMeasuredDimension(
            widthMeasureSpec,
            (2 * indicatorRadius + 2 * lineThickness + 2 * padding).toInt()
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new width changes every position, so they are recomputed at the next draw.
        positionsInitialized = false
    }

    override fun setVisibility(visibility: Int) {
        val oldVisibility = getVisibility()
        // The old visibility is compared so that hiding an already hidden view does not cancel
        // again.
        super.setVisibility(visibility)
        // if we become hidden or invisible, stop animations.
        if (visibility != oldVisibility && (visibility == GONE || visibility == INVISIBLE)) {
            animatorSet.cancel()
        }
    }

    private inner class StepAccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // Fills the string resource with the one-based current step and the total, both as
            // strings.
            super.onInitializeAccessibilityNodeInfo(host, info)
            val contentDescription = host.context.getString(
                R.string.common_accessibility_page_stepper,
                (currentStep + 1).toString(), totalStepCount.toString()
            )
            info.contentDescription = contentDescription
        }
    }

    companion object {

        /**
         * Runs on every animator frame, writing the indicator state onto the stepper for the next
         * onDraw. Fancy mode splits the run at labelPhaseRatio and scalePoint (0.2 and 0.8 here)
         * into shrink-and-fade, move, and grow-and-restore phases; plain mode only slides.
         */
        private fun applyAnimationFrame(
            stepper: PageStepper,
            labelPhaseRatio: Float,
            startX: Float,
            colorChangePoint: Float,
            scalePoint: Float,
            endX: Float,
            animation: ValueAnimator
        ) {
            // The interpolated fraction after AccelerateDecelerateInterpolator, not the animated x
            // value.
            val interpolatedValue = animation.animatedFraction
            if (stepper.shouldFancyAnimate) {
                if (interpolatedValue < labelPhaseRatio) {
                    // Phase 1 of animation: Set initial position of indicator circle
                    val animationPercentage =
                        mapRange(0f, 1f, 0f, labelPhaseRatio, interpolatedValue)
                    // Within 0..0.2 the phase progress runs 0..1; for example, fraction 0.1 gives
                    // 0.5, halfway between full size and colorChangePoint.
                    stepper.indicatorX = startX
                    // Scale down very quickly in the beginning of the animation
                    stepper.indicatorScale = (lerp(1f, colorChangePoint, animationPercentage))
                    // Fade the indicator stroke toward the node stroke color
                    stepper.currentStrokeColor = (Color.argb(
                        lerpInt(
                            Color.alpha(stepper.indicatorStrokeColor),
                            Color.alpha(stepper.nodeStrokeColor),
                            animationPercentage
                        ),
                        lerpInt(
                            Color.red(stepper.indicatorStrokeColor),
                            Color.red(stepper.nodeStrokeColor),
                            animationPercentage
                        ),
                        lerpInt(
                            Color.green(stepper.indicatorStrokeColor),
                            Color.green(stepper.nodeStrokeColor),
                            animationPercentage
                        ),
                        lerpInt(
                            Color.blue(stepper.indicatorStrokeColor),
                            Color.blue(stepper.nodeStrokeColor),
                            animationPercentage
                        )
                    ))
                } else if (interpolatedValue <= scalePoint) {
                    // Phase 2 of animation: translate the indicator to the new step but do not update the label yet.
                    val animationPercentage =
                        mapRange(0f, 1f, labelPhaseRatio, scalePoint, interpolatedValue)
                    // The phase progress is rescaled here; for example, fraction 0.5 gives (0.5 -
                    // 0.2) / 0.6 = 0.5, so the indicator is halfway from startX to endX.
                    stepper.stepLabel = ""
                    stepper.indicatorX = (lerp(startX, endX, animationPercentage))
                } else {
                    // Phase 3 of animation: update the label and change the color of the indicator from its old color.
                    val animationPercentage =
                        mapRange(0f, 1f, scalePoint, 1f, interpolatedValue)
                    // From 0.8 on, the indicator stays at endX while scale and colour return to
                    // normal, reaching them exactly at fraction 1.
                    stepper.stepLabel = (stepper.currentStep + 1).toString()
                    stepper.indicatorX = (endX)
                    stepper.indicatorScale =
                        (lerp(colorChangePoint, 1f, animationPercentage))
                    stepper.currentStrokeColor =
                        (Color.argb(
                            lerpInt(
                                Color.alpha(stepper.nodeStrokeColor),
                                Color.alpha(stepper.indicatorStrokeColor),
                                animationPercentage
                            ),
                            lerpInt(
                                Color.red(stepper.nodeStrokeColor),
                                Color.red(stepper.indicatorStrokeColor),
                                animationPercentage
                            ),
                            lerpInt(
                                Color.green(stepper.nodeStrokeColor),
                                Color.green(stepper.indicatorStrokeColor),
                                animationPercentage
                            ),
                            lerpInt(
                                Color.blue(stepper.nodeStrokeColor),
                                Color.blue(stepper.indicatorStrokeColor),
                                animationPercentage
                            )
                        ))
                }
            } else {
                // Plain mode keeps the indicator colour and shows the new label from the first
                // frame while it slides.
                stepper.currentStrokeColor = (stepper.indicatorStrokeColor)
                stepper.indicatorX = (lerp(startX, endX, interpolatedValue))
                stepper.stepLabel = (stepper.currentStep + 1).toString()
            }
            // Frames only change fields; invalidate makes onDraw paint them.
            stepper.invalidate()
        }
    }
}
