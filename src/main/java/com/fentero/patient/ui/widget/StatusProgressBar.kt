/*
 * Draws an order-status track as a custom View: a line with one node per status label and a larger
 * indicator circle marking progress, laid out vertically or horizontally. Construction reads
 * styled attributes into pixel sizes, colors and labels, then builds the paints. onDraw hands off
 * to drawVertical or drawHorizontal, and each draw recolors the shared paints element by element.
 * The indicator's place is held in animatedPosition, which is either snapped to currentStatus
 * times the node spacing or driven by the ValueAnimator built in startAnimation. setCurrentStatus
 * clears animationStarted, so when animation is on the next draw starts a fresh run from wherever
 * the indicator currently stands.
 */
package com.fentero.patient.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.drawable.toBitmap
import com.weltenia.medcopharmacy.R
import app.ui.common.DisplayUnits
import androidx.core.content.ContextCompat
import app.ui.text.getTypeface
import app.navigation3.NumberUtils
import theme.isDarkMode
import app.ui.text.getThemeAttrData

/**
 * A customizable vertical or horizontal progress bar widget for displaying order status.
 *
 * Allows configuration through XML attributes or directly through method calls,
 * as well as animated progress movements.
 */
class StatusProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    // Size attributes
    private var textSize = 0f
    /**
     * nodeRadius is the outer radius of a node and nodeInnerRadius its centre disc; their
     * difference becomes the ring's stroke width in both draw paths.
     */
    private var nodeRadius = 0f
    private var nodeInnerRadius = 0f
    private var lineThickness = 0f
    private var indicatorRadius = 0f
    private var shadowOffset = 0f
    private var labelPadding = 0f

    /**
     * Gap between the labels and the track: added below the label height in horizontal mode and to
     * the label's x start in vertical mode.
     */
    private var textMargin = 0f

    // Status attributes
    private var nodeSpacing = 0f

    // Color attributes
    private var nodeColor = 0
    private var nodeInnerColor = 0
    /**
     * Taken only from the theme, never from XML, and used only for the dark-mode vertical
     * indicator.
     */
    private var backgroundColor = 0
    private var indicatorColor = 0

    // Drawing tools
    private lateinit var nodePaint: Paint
    private lateinit var nodeInnerPaint: Paint
    private lateinit var textPaint: Paint

    /**
     * Faint blurred black, drawn shadowOffset below the indicator and before it, so the indicator
     * covers all but the lower edge.
     */
    private lateinit var dropShadowPaint: Paint

    private var nodeIcon: Bitmap? = null
    private var indicatorIcon: Bitmap? = null

    /**
     * Labels drawn beside each node; statusCount mirrors its size and drives the loops, spacing
     * and animation target.
     */
    private var statuses: Array<String>? = null
    private var statusCount = 0
    /**
     * Zero-based index of the reached status; setCurrentStatus caps it at statusCount - 1.
     */
    private var currentStatus = 0

    /**
     * Indicator distance along the track in pixels from the first node, set directly by the draw
     * methods or written by the animator's update listener.
     */
    private var animatedPosition = 0f
    private var animatorSet = AnimatorSet()

    // Animation state
    private var animationTime = 1200
    private var shouldAnimate = false
    /**
     * Set true by the animator set's start callback and cleared by setCurrentStatus; while it is
     * true the draw methods don't start another run.
     */
    private var animationStarted = false
    private val darkMode: Boolean = isDarkMode(context)

    private var vertical = true

    /**
     * Attributes must be read before initPaints, because the paints copy nodeColor, nodeInnerColor
     * and textSize when they are created.
     */
    init {
        readAttributes(attrs, defStyle)
        initPaints()
    }

    /**
     * Equal to the indicator radius, so the indicator circle fits between the vertical track's
     * ends and below the horizontal labels.
     */
    private fun getVerticalOffset(): Float = indicatorRadius

    fun drawHorizontal(canvas: Canvas) {
        // Integer division happens before the float conversion, so spacing drops the remainder:
        // width 1000 with 4 statuses gives 1000 / 3 = 333, not 333.33.
        val nodeSpacing = (width / (statusCount - 1)).toFloat()
        // The track runs below the labels: indicator radius, then textMargin, then one text height
        // from the top.
        val verticalMiddle = getVerticalOffset() + textMargin + textSize

        // Without animation the indicator snaps to the current node on each draw; with it, a run
        // is started once and animatedPosition is left to the animator.
        if (!shouldAnimate) {
            animatedPosition = currentStatus * nodeSpacing
        } else if (!animationStarted) {
            restartAnimation()
        }

        // Every x position below goes through NumberUtils.mapRange with these bounds and the
        // 0..width range, so the line, nodes, labels and indicator share one transform.
        val lowerRangeBound = indicatorRadius
        val upperRangeBound = width - indicatorRadius
        val progressOnNewRange = NumberUtils.mapRange(
            lowerRangeBound,
            upperRangeBound,
            0f,
            width.toFloat(),
            animatedPosition
        )
        // The mapped position of 0 gives the start of the filled part of the line.
        val leftProgressOnNewRange = NumberUtils.mapRange(
            lowerRangeBound,
            upperRangeBound,
            0f,
            width.toFloat(),
            0f
        )

        nodePaint.color = indicatorColor

        // Full progress line.
        canvas.drawRect(
            leftProgressOnNewRange,
            verticalMiddle - lineThickness / 2f,
            progressOnNewRange, verticalMiddle + lineThickness / 2f,
            nodePaint
        )

        // The mapped position of the full width gives the far end of the unfilled remainder.
        val rightMapped = NumberUtils.mapRange(
            lowerRangeBound, upperRangeBound, 0f,
            width.toFloat(), width.toFloat()
        )
        nodePaint.color = nodeColor
        // Remainder progress line.
        canvas.drawRect(
            progressOnNewRange,
            verticalMiddle - lineThickness / 2f,
            rightMapped, verticalMiddle + lineThickness / 2f,
            nodePaint
        )

        // Draw statuses.
        for (i in 0 until statusCount) {
            // Unmapped node position; the first and last labels use it directly for their x.
            val node = nodeSpacing * i
            val nodeMappedOnNewRange = NumberUtils.mapRange(
                lowerRangeBound,
                upperRangeBound,
                0f, width.toFloat(),
                node
            )
            var textX = nodeMappedOnNewRange
            // Labels sit above the track, their baseline one text height plus labelPadding from
            // the top.
            val textY = textSize + labelPadding

            if (darkMode) {
                // A node counts as inactive only when its whole left edge lies past the indicator:
                // node 333 with radius 27 is inactive at progress 300 (306 > 300) and active at
                // 310.
                if (nodeMappedOnNewRange - nodeRadius > progressOnNewRange) {
                    // Inactive
                    nodePaint.color = nodeColor
                    nodePaint.style = Paint.Style.STROKE
                    // The ring is a stroke of width nodeRadius - nodeInnerRadius drawn at the
                    // radius midway between them, so it covers exactly inner to outer radius: with
                    // 9 and 7 the stroke is 2 wide at radius 8.
                    nodePaint.strokeWidth = nodeRadius - nodeInnerRadius
                    textPaint.color = nodeColor
                    nodeInnerPaint.color = nodeInnerColor
                    canvas.drawCircle(
                        nodeMappedOnNewRange,
                        verticalMiddle,
                        nodeRadius - (nodeRadius - nodeInnerRadius) / 2f,
                        nodePaint
                    )
                    // Inner circle
                    canvas.drawCircle(
                        nodeMappedOnNewRange,
                        verticalMiddle,
                        nodeInnerRadius,
                        nodeInnerPaint
                    )
                    // Restores FILL so the line and indicator drawn later with this shared paint
                    // are solid.
                    nodePaint.style = Paint.Style.FILL
                } else {
                    // Active
                    nodePaint.color = indicatorColor
                    textPaint.color = context.getThemeAttrData(R.attr.textBase)
                    nodeInnerPaint.color = nodeInnerColor
                    nodePaint.style = Paint.Style.STROKE
                    nodePaint.strokeWidth = nodeRadius - nodeInnerRadius
                    canvas.drawCircle(
                        nodeMappedOnNewRange,
                        verticalMiddle,
                        nodeRadius - (nodeRadius - nodeInnerRadius) / 2f,
                        nodePaint
                    )
                    // Inner circle.
                    canvas.drawCircle(
                        nodeMappedOnNewRange,
                        verticalMiddle,
                        nodeInnerRadius,
                        nodeInnerPaint
                    )
                    nodePaint.style = Paint.Style.FILL
                    // SRC_IN keeps the icon's shape and paints it in indicatorColor; the filter is
                    // cleared right after so later draws with nodePaint aren't tinted.
                    nodePaint.colorFilter =
                        PorterDuffColorFilter(indicatorColor, PorterDuff.Mode.SRC_IN)
                    nodeIcon?.let {
                        val iconX = nodeMappedOnNewRange - it.width / 2
                        val iconY = verticalMiddle - it.height / 2
                        canvas.drawBitmap(it, iconX, iconY, nodePaint)
                    }
                    nodePaint.colorFilter = null
                }
            } else {
                if (nodeMappedOnNewRange - nodeRadius > progressOnNewRange) {
                    // Inactive
                    nodePaint.color = nodeColor
                    nodePaint.style = Paint.Style.STROKE
                    nodePaint.strokeWidth = nodeRadius - nodeInnerRadius
                    textPaint.color = nodeColor
                    nodeInnerPaint.color = nodeInnerColor
                    canvas.drawCircle(
                        nodeMappedOnNewRange,
                        verticalMiddle,
                        nodeRadius - (nodeRadius - nodeInnerRadius) / 2f,
                        nodePaint
                    )
                    // Inner circle
                    canvas.drawCircle(
                        nodeMappedOnNewRange,
                        verticalMiddle,
                        nodeInnerRadius,
                        nodeInnerPaint
                    )
                    nodePaint.style = Paint.Style.FILL
                } else {
                    // Active
                    nodePaint.color = indicatorColor
                    // In light mode an active node is a plain solid disc of full nodeRadius in
                    // indicatorColor, without the inner circle.
                    nodePaint.style = Paint.Style.FILL
                    textPaint.color = context.getThemeAttrData(R.attr.textBase)
                    canvas.drawCircle(
                        nodeMappedOnNewRange,
                        verticalMiddle,
                        nodeRadius,
                        nodePaint
                    )
                    nodeIcon?.let {
                        val iconX = nodeMappedOnNewRange - it.width / 2
                        val iconY = verticalMiddle - it.height / 2
                        canvas.drawBitmap(it, iconX, iconY, nodePaint)
                    }
                }
            }

            // The first label is left-aligned and the last right-aligned at the unmapped node x so
            // they don't run past the view's edges; middle labels are centred on the mapped node.
            when (i) {
                0 -> {
                    textPaint.textAlign = Paint.Align.LEFT
                    textX = node
                }

                statusCount - 1 -> {
                    textPaint.textAlign = Paint.Align.RIGHT
                    textX = node
                }

                else -> {
                    textPaint.textAlign = Paint.Align.CENTER
                }
            }
            // Labels are drawn only when statuses is set; index i is valid because statusCount is
            // taken from the same array.
            statuses?.let { sts ->
                canvas.drawText(sts[i], textX, textY, textPaint)
            }
        }

        // The indicator is drawn after all nodes so it sits on top of them, its shadow first.
        nodePaint.color = indicatorColor
        canvas.drawCircle(
            progressOnNewRange,
            verticalMiddle + shadowOffset,
            indicatorRadius,
            dropShadowPaint
        )
        canvas.drawCircle(
            progressOnNewRange,
            verticalMiddle,
            indicatorRadius,
            nodePaint
        )
        indicatorIcon?.let {
            val iconX = progressOnNewRange - it.width / 2
            val iconY = verticalMiddle - it.height / 2
            canvas.drawBitmap(it, iconX, iconY, nodePaint)
        }
    }

    fun drawVertical(canvas: Canvas) {
        // The track sits at the left edge, one indicator radius in, with labels to its right.
        val x = indicatorRadius
        val verticalOffset = getVerticalOffset()

        if (!shouldAnimate) {
            animatedPosition = currentStatus * nodeSpacing
        } else if (!animationStarted && statusCount != 1) {
            restartAnimation()
        }
        // Pixel position of the indicator's centre along the track, measured from the top inset.
        val y = animatedPosition + verticalOffset
        nodePaint.color = indicatorColor

        // Full progress line.
        canvas.drawRect(
            x - lineThickness / 2f, verticalOffset,
            x + lineThickness / 2f, y, nodePaint
        )

        // The remainder line stops one indicator radius above the bottom edge, matching the top
        // inset.
        val bottomOfLine = height - getVerticalOffset()
        nodePaint.color = nodeColor
        // Remainder progress line.
        canvas.drawRect(
            x - lineThickness / 2f, y, x + lineThickness / 2f,
            bottomOfLine, nodePaint
        )

        // Draw statuses.
        for (i in 0 until statusCount) {
            // Node centres are nodeSpacing apart starting at the top inset: with a 16px offset and
            // 96px spacing they fall at 16, 112 and 208.
            val node = nodeSpacing * i + verticalOffset
            // Labels start past the indicator's full diameter plus padding and textMargin, clear
            // of the track.
            val textX = labelPadding + indicatorRadius * 2 + textMargin
            // Offsetting the baseline by a third of the text size lowers it so the label reads
            // roughly centred on its node.
            val textY = node + textSize / 3

            if (darkMode) {
                // Inactive when the node's top edge lies below the indicator centre; nodes the
                // indicator has reached or passed are drawn as active.
                if (node - nodeRadius > y) {
                    // Inactive
                    nodePaint.color = nodeColor
                    nodePaint.style = Paint.Style.STROKE
                    nodePaint.strokeWidth = nodeRadius - nodeInnerRadius
                    textPaint.color = nodeColor
                    nodeInnerPaint.color = nodeInnerColor
                    canvas.drawCircle(
                        x,
                        node, nodeRadius - (nodeRadius - nodeInnerRadius) / 2f,
                        nodePaint
                    )
                    // Inner circle
                    canvas.drawCircle(x, node, nodeInnerRadius, nodeInnerPaint)
                    nodePaint.style = Paint.Style.FILL
                } else {
                    // Active
                    nodePaint.color = indicatorColor
                    textPaint.color = context.getThemeAttrData(R.attr.textBase)
                    // Unlike the horizontal dark path, the inner circle of an active node here is
                    // filled with indicatorColor, not nodeInnerColor.
                    nodeInnerPaint.color = indicatorColor
                    nodePaint.style = Paint.Style.STROKE
                    nodePaint.strokeWidth = nodeRadius - nodeInnerRadius
                    canvas.drawCircle(
                        x,
                        node, nodeRadius - (nodeRadius - nodeInnerRadius) / 2f,
                        nodePaint
                    )
                    // Inner circle
                    canvas.drawCircle(x, node, nodeInnerRadius, nodeInnerPaint)
                    nodePaint.style = Paint.Style.FILL
                    nodeIcon?.let {
                        val iconX = x - it.width / 2
                        val iconY = node - it.height / 2
                        canvas.drawBitmap(it, iconX, iconY, nodePaint)
                    }
                    nodePaint.colorFilter = null
                }
            } else {
                if (node - nodeRadius > y) {
                    // Inactive
                    nodePaint.color = nodeColor
                    nodePaint.style = Paint.Style.STROKE
                    nodePaint.strokeWidth = nodeRadius - nodeInnerRadius
                    textPaint.color = nodeColor
                    nodeInnerPaint.color = nodeInnerColor
                    canvas.drawCircle(
                        x,
                        node, nodeRadius - (nodeRadius - nodeInnerRadius) / 2f,
                        nodePaint
                    )
                    // Inner circle
                    canvas.drawCircle(x, node, nodeInnerRadius, nodeInnerPaint)
                    nodePaint.style = Paint.Style.FILL
                } else {
                    // Active
                    nodePaint.color = indicatorColor
                    textPaint.color = context.getThemeAttrData(R.attr.textBase)
                    canvas.drawCircle(x, node, nodeRadius, nodePaint)
                    nodeIcon?.let {
                        val iconX = x - it.width / 2
                        val iconY = node - it.height / 2
                        canvas.drawBitmap(it, iconX, iconY, nodePaint)
                    }
                }
            }
            // Vertical labels all start at the same x, so every one is left-aligned.
            textPaint.textAlign = Paint.Align.LEFT
            statuses?.let { sts ->
                canvas.drawText(sts[i], textX, textY, textPaint)
            }
        }

        // In dark mode the indicator is a background-colored disc, shifted 2px and 4px smaller,
        // with no shadow; light mode draws the shadow then the indicator-colored disc.
        if (darkMode) {
            nodePaint.color = backgroundColor
            canvas.drawCircle(x + 2f, y + 2f, indicatorRadius - 4, nodePaint)
        } else {
            nodePaint.color = indicatorColor
            canvas.drawCircle(x, y + shadowOffset, indicatorRadius, dropShadowPaint)
            canvas.drawCircle(x, y, indicatorRadius, nodePaint)
        }
        // In dark mode the icon is scaled up by 1.1 into a rectangle centred on the indicator;
        // light mode draws it at its own size.
        if (darkMode) {
            indicatorIcon?.let {
                val factor = 1.1f
                val l = x - (factor * it.width / 2)
                val t = y - (factor * it.height / 2)
                val bounds = RectF(
                    l,
                    t,
                    l + factor * it.width,
                    t + factor * it.height
                )
                canvas.drawBitmap(it, null, bounds, nodePaint)
            }
        } else {
            indicatorIcon?.let {
                val iconX = x - it.width / 2
                val iconY = y - it.height / 2
                canvas.drawBitmap(it, iconX, iconY, nodePaint)
            }
        }
    }

    /**
     * Reads in XML defined attributes.
     */
    fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        // TypedArray indexes are positions in R.styleable.StatusProgressBar, so the literal
        // indexes below must follow that array's order.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.StatusProgressBar,
            defStyle, 0
        )

        // The finally block recycles the TypedArray even if a read or setStatuses throws.
        try {
            // Labels default to "1", "2", "3" when the attribute is missing; setStatuses runs
            // before vertical is read from index 2, so its horizontal-only size check sees the
            // initial value of true.
            typedArray.getTextArray(STATUSES_ATTR_INDEX)?.let {  defaultStatuses ->
                setStatuses(*defaultStatuses.map { s -> s.toString() }?.toTypedArray()
                    ?: arrayOf("1", "2", "3"))
            } ?: run {
                setStatuses(*arrayOf("1", "2", "3"))
            }

            vertical = typedArray.getBoolean(2, true)

            // Font size is read as a plain float in sp and converted to pixels; the other sizes
            // are dp.
            textSize = typedArray.getFloat(9, 22f)
            textSize = DisplayUnits.spToPx(context, textSize)
            nodeColor = typedArray.getColor(
                4,
                context.getThemeAttrData(R.attr.orderDetailsProgressTrackerInactive)
            )

            // Defaults to white when unset; nodeColor falls back to a theme attribute instead.
            nodeInnerColor = typedArray.getColor(5, Color.WHITE)
            backgroundColor = context.getThemeAttrData(R.attr.backgroundTile)
            nodeRadius = typedArray.getFloat(7, 9f)
            nodeRadius = DisplayUnits.dpToPx(context, nodeRadius)
            nodeInnerRadius = typedArray.getFloat(6, 7f)
            nodeInnerRadius = DisplayUnits.dpToPx(context, nodeInnerRadius)
            lineThickness = typedArray.getFloat(3, 1f)
            lineThickness = DisplayUnits.dpToPx(context, lineThickness)
            indicatorColor = typedArray.getColor(0, Color.BLUE)
            indicatorRadius = typedArray.getFloat(1, 8f)
            indicatorRadius = DisplayUnits.dpToPx(context, indicatorRadius)
            // These four sizes come from fixed dp values, not from XML.
            shadowOffset = DisplayUnits.dpToPx(context, 1.5f)
            labelPadding = DisplayUnits.dpToPx(context, 2f)
            textMargin = DisplayUnits.dpToPx(context, 8f)
            nodeSpacing = DisplayUnits.dpToPx(context, 48f)

        } finally {
            // Returns the TypedArray to the framework after every read is done.
            typedArray.recycle()
        }
    }

    /**
     * Must be called once on startup, creates the resources needed for rendering.
     */
    fun initPaints() {
        // All paints are anti-aliased; nodePaint is shared by the line, nodes, icons and
        // indicator, and its color and style are reset before each use.
        nodePaint = Paint()
        nodePaint.color = nodeColor
        nodePaint.style = Paint.Style.FILL
        nodePaint.isAntiAlias = true


        nodeInnerPaint = Paint()
        nodeInnerPaint.color = nodeInnerColor
        nodeInnerPaint.style = Paint.Style.FILL
        nodeInnerPaint.isAntiAlias = true

        // Text size is fixed here from the attribute value; no setter changes it later.
        textPaint = TextPaint()
        textPaint.typeface = context.getTypeface(R.font.aeonik_regular)
        textPaint.color = nodeColor
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = textSize

        // Alpha 25 out of 255 with a 3px normal blur gives a soft shadow under the indicator.
        dropShadowPaint = Paint().apply {
            color = Color.BLACK
            alpha = 25
            maskFilter = BlurMaskFilter(3f, BlurMaskFilter.Blur.NORMAL)
            isAntiAlias = true
        }
    }

    /**
     * Fits the drawable into a square of maxSize / 1.1 keeping its aspect ratio, then rasterizes
     * it; returns null when the drawable can't be loaded. With maxSize 22 the box is 20, so a 40
     * by 20 drawable becomes 20 by 10.
     */
    fun loadIconBitmap(maxSize: Float, iconResId: Int): Bitmap? {
        return ContextCompat.getDrawable(context, iconResId)?.run {
            val factor = 1.1f
            val maxWidth = maxSize / factor
            val maxHeight = maxSize / factor

            val width: Float
            val height: Float

            if (intrinsicWidth > intrinsicHeight) {
                width = maxWidth
                height = maxWidth * (intrinsicHeight.toFloat() / intrinsicWidth)
            } else if (intrinsicWidth < intrinsicHeight) {
                width = maxHeight * (intrinsicWidth.toFloat() / intrinsicHeight)
                height = maxHeight
            } else {
                width = maxWidth
                height = maxHeight
            }

            toBitmap(width.toInt(), height.toInt())
        }
    }

    /**
     * A running set is cancelled first so two animators never write animatedPosition at once.
     */
    fun startAnimation() {
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }

        // The target is the current node's distance along the track, using the same horizontal
        // spacing as drawHorizontal but without its integer division.
        val animateTo = currentStatus * if (vertical) nodeSpacing else (width.toFloat() / (statusCount - 1))
        val animator1 = ValueAnimator.ofFloat(animatedPosition, animateTo)
        // Duration grows with the status index: status 3 at 1200 ms per step runs 3600 ms, and
        // status 0 gets a zero duration.
        animator1.duration = currentStatus.toLong() * animationTime
        animator1.interpolator = AccelerateDecelerateInterpolator()
        // Each frame stores the value and invalidates, so the draw methods read the new position
        // on the next frame.
        animator1.addUpdateListener { valueAnimator ->
            animatedPosition = valueAnimator.animatedValue as Float
            invalidate()
        }
        // A fresh set is built on every call, so listeners from earlier runs don't pile up.
        animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animationStarted = true
            }
        })

        animatorSet.play(animator1)
        animatorSet.start()
    }

    /**
     * Same as startAnimation; the draw methods call it when animationStarted is false.
     */
    fun restartAnimation() {
        startAnimation()
    }


    companion object {
        /**
         * Position of the statuses attribute in R.styleable.StatusProgressBar.
         */
        private const val STATUSES_ATTR_INDEX = 8
    }

    // Overrides

    override fun onDraw(canvas: Canvas) {
        // Orientation is fixed when attributes are read; the vertical field has no setter.
        if (vertical) {
            drawVertical(canvas)
        } else {
            drawHorizontal(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (vertical) {
            val widestText = statuses
                ?.map { text -> textPaint.measureText(text) }
                ?.maxOrNull()
                ?: 0f

            // Width is the indicator diameter plus label padding on both sides, textMargin and the
            // widest label.
            val measuredWidth = (indicatorRadius * 2 + labelPadding * 2 + textMargin + widestText).toInt()
            // Height covers the nodes plus the top and bottom insets and shadow: 3 statuses with a
            // 16px offset, 96px spacing and 3px shadow give 32 + 192 + 6 = 230. A single status
            // needs only the indicator and shadow.
            val measuredHeight = (statuses?.size ?: 0)
                .let { count ->
                    if (count == 1) {
                        (indicatorRadius * 2 + shadowOffset * 2).toInt()
                    } else {
                        (getVerticalOffset() * 2 + nodeSpacing * (count - 1) + shadowOffset * 2).toInt()
                    }
                }

            setMeasuredDimension(measuredWidth, measuredHeight)
        } else {
            // The height fits the indicator, padding, textMargin and one line of text.
            setMeasuredDimension(
                widthMeasureSpec,
                (indicatorRadius * 2 + labelPadding * 2 + textMargin + textSize).toInt()
            )
        }
    }

    // Public setters

    fun setAnimationTime(animationTime: Int) {
        // Milliseconds per status step; it is read the next time startAnimation runs.
        this.animationTime = animationTime
    }

    fun setCurrentStatus(currentStatus: Int) {
        // Only the upper end is clamped: with 3 statuses, a value of 5 becomes 2.
        this.currentStatus = if (currentStatus >= statusCount) {
            statusCount - 1
        } else {
            currentStatus
        }
        // Clearing the flag makes the next draw start a new run when animation is on.
        animationStarted = false
        invalidate()
    }

    fun setIndicatorColor(indicatorColor: Int) {
        this.indicatorColor = indicatorColor
        invalidate()
    }

    fun setIndicatorIcon(resId: Int) {
        // The icon is sized from the current indicatorRadius, so set the radius before the icon.
        setIndicatorIcon(loadIconBitmap(2 * indicatorRadius, resId))
    }

    fun setIndicatorRadius(indicatorRadius: Float) {
        // Input is in dp; only invalidate is called, so the measured size is not recomputed.
        this.indicatorRadius = DisplayUnits.dpToPx(context, indicatorRadius)
        invalidate()
    }

    fun setLineThickness(lineThickness: Float) {
        this.lineThickness = DisplayUnits.dpToPx(context, lineThickness)
        invalidate()
    }

    fun setNodeColor(nodeColor: Int) {
        this.nodeColor = nodeColor
        invalidate()
    }

    private fun setNodeIcon(nodeIcon: Bitmap?) {
        this.nodeIcon = nodeIcon
        invalidate()
    }

    fun setNodeIcon(resId: Int) {
        // The icon is sized from the current nodeRadius, so set the radius before the icon.
        setNodeIcon(loadIconBitmap(2 * nodeRadius, resId))
    }

    fun setNodeInnerColor(nodeInnerColor: Int) {
        this.nodeInnerColor = nodeInnerColor
        invalidate()
    }

    fun setNodeRadius(nodeRadius: Float) {
        this.nodeRadius = DisplayUnits.dpToPx(context, nodeRadius)
        invalidate()
    }

    fun setShouldAnimate(shouldAnimate: Boolean) {
        // Takes effect on the next draw; no invalidate is called here.
        this.shouldAnimate = shouldAnimate
    }

    fun setStatuses(vararg statuses: String) {
        // Horizontal spacing divides by statusCount - 1, so fewer than two labels are rejected
        // when the view is horizontal.
        if (!vertical && statuses.size < 2) {
            throw IllegalArgumentException("StatusProgressBar requires at least 2 statuses when horizontal")
        }
        // The array is copied into a new one, so the caller's vararg array isn't held.
        this.statuses = arrayOf(*statuses)
        statusCount = statuses.size
        invalidate()
    }

    fun setIndicatorIcon(indicatorIcon: Bitmap?) {
        this.indicatorIcon = indicatorIcon
        invalidate()
    }

    override fun setVisibility(visibility: Int) {
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)
        // The run is cancelled only when the view changes to GONE or INVISIBLE; animationStarted
        // is left as it was, so drawing won't start a new run until setCurrentStatus clears it.
        if (visibility != oldVisibility && (visibility == View.GONE || visibility == View.INVISIBLE)) {
            animatorSet.cancel()
        }
    }
}
