/*
 * Draws a vertical list of status nodes joined by line segments, with each label to the right, and
 * animates a progress value from its current position to targetIndex. Sizes, colors, text styles
 * and the two painters all come from StatusProgressBarStyle and are read again on each
 * composition. The canvas size is derived in dp from the list and cached by the list's hash.
 * Reading progress.value during composition and drawing keeps the node colors, the partly filled
 * segment and the moving indicator in step with each animation frame.
 */
package statusprogressbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.floor

@Composable
fun StatusProgressBar(
    modifier: Modifier = Modifier,
    statuses: List<String>,
    targetIndex: Int,
    style: StatusProgressBarStyle = StatusProgressBarDefaults.defaultStyle(),
    contentDescription: String
) {
    // The first two values are text styles, for incomplete and complete labels. The rest are pixel
    // sizes, colors, painters and optional tints, passed unchanged to the drawing calls below.
    val warningColor = style.incompleteStatusContentStyle().value
    val shadowColor = style.completeStatusContentStyle().value
    val borderStrokeWidth = style.nodeFillRadius().value
    val iconSize = style.nodeStrokeWidth().value
    val dotSizeTest = style.indicatorRadius().value
    val circleBackgroundSize = style.lineStrokeWidth().value
    val textPadding = style.nodeSpacing().value
    val linePadding = style.statusSpacing().value
    // Node center x and top margin. It is large enough for either the indicator circle or a node's
    // fill radius plus stroke width, so neither reaches past the left or top edge.
    val circleSize = maxOf(dotSizeTest, borderStrokeWidth + iconSize)
    val overlayColor = style.nodeStrokeColor().value
    val errorColor = style.nodeFillColor().value
    val trackColor = style.indicatorFillColor().value
    val successColor = style.completeStatusIcon().value
    val progressColor = style.completeStatusIconTint().value
    val dividerColor = style.indicatorIcon().value
    val disabledColor = style.indicatorIconTint().value
    val measurer = rememberTextMeasurer(statuses.size - 1)
    val density = LocalDensity.current.density
    // Canvas height in dp, recomputed only when the list's hash changes. Example: three statuses,
    // spacing 100 px, circleSize 20 px and density 2 give (2 * 100 + 40) / 2 = 120 dp.
    val spaceBetweenTextPx by remember(statuses.hashCode()) {
        mutableFloatStateOf(
            when (statuses.size) {
                0 -> 0f
                1 -> 2 * circleSize
                else -> (statuses.size - 1) * textPadding + 2 * circleSize
            } / density
        )
    }
    // Canvas width is the widest label measured in both text styles, plus the node column and the
    // gap before the text. Measuring both styles keeps the width enough whichever style a label is
    // drawn in. An empty list yields only the node column and gap.
    val fixedTextWidthDp by remember(statuses.hashCode()) {
        val allStyledTextsSize = if (statuses.isNotEmpty()) {
            maxOf(
                statuses.maxOf {
                    measurer.measure(it, style = warningColor).size.width
                },
                statuses.maxOf {
                    measurer.measure(it, style = shadowColor).size.width
                }
            )
        } else 0
        mutableFloatStateOf((circleSize + linePadding + allStyledTextsSize) / density)
    }
    val progress = remember {
        Animatable(0f)
    }
    // Index of the segment the animation is currently inside; progress 1.4 gives 1. The loop draws
    // that one segment in two parts.
    val previousStartCircle = floor(progress.value).toInt()
    val key = "StatusProgressBarAnimation-${statuses.hashCode()}"
    // Keyed on the list's hash and targetIndex, so a new targetIndex with the same statuses restarts
    // the animation. Duration is 1200 ms per step, e.g. targetIndex 3 gives 3600 ms.
    LaunchedEffect(key1 = key, key2 = targetIndex) {
        // Animates from wherever progress currently is, eased by progressCurve. A targetIndex of 0
        // gives a zero-length tween, so the bar jumps straight back to the first node.
        progress.animateTo(targetIndex.toFloat(), tween(1200 * targetIndex, easing = { progressCurve(it) }))
    }
    Canvas(
        modifier
            .width(fixedTextWidthDp.dp)
            .height(spaceBetweenTextPx.dp),
        contentDescription
    ) {
        // Node i is centered at (circleSize, circleSize + i * spacing). A status counts as reached
        // once i <= progress.
        repeat(statuses.size) {
            val itemOffsetY = it * textPadding
            val start = Offset(circleSize, circleSize + itemOffsetY)
            val end = start + Offset(0f, textPadding)
            // Only nodes before the last have a segment leading down to the next node.
            if (it < statuses.size - 1) {
                if (it < previousStartCircle || it > previousStartCircle) {
                    drawLine(
                        color = if (it < progress.value) trackColor
                        else overlayColor,
                        start = start,
                        end = end,
                        strokeWidth = circleBackgroundSize
                    )
                } else {
                    // Segment currently being animated: overlay drawn from the animated position onwards
                    drawLine(
                        color = trackColor,
                        start = start,
                        end = end,
                        strokeWidth = circleBackgroundSize
                    )
                    // Covers the not-yet-reached rest of the segment. With progress 1.4, spacing
                    // 100 and circleSize 20, it runs from y 160 to the next node at y 220.
                    drawLine(
                        color = overlayColor,
                        start = Offset(circleSize, progress.value * textPadding + circleSize),
                        end = end,
                        strokeWidth = circleBackgroundSize
                    )
                }
            }
            // Filled disc first, then the ring on top at the same radius, so the stroke straddles
            // the disc edge.
            drawCircle(
                color = if (it <= progress.value) trackColor
                else errorColor, radius = borderStrokeWidth + iconSize / 2,
                center = start
            )
            drawCircle(
                color = when {
                    it <= progress.value -> trackColor
                    else -> overlayColor
                }, radius = borderStrokeWidth + iconSize / 2,
                center = start,
                style = Stroke(iconSize)
            )
            if (it <= progress.value) {
                // Places the complete icon in a square of twice the fill radius, centered on the
                // node. The tint filter is applied only when a tint is set.
                translate(
                    left = circleSize - borderStrokeWidth,
                    top = itemOffsetY + circleSize - borderStrokeWidth
                ) {
                    with(successColor) {
                        draw(
                            Size(2 * borderStrokeWidth, 2 * borderStrokeWidth),
                            colorFilter = progressColor?.let { color -> ColorFilter.tint(color) }
                        )
                    }
                }
            }
            // The label starts statusSpacing to the right of the node center. It is raised by two
            // thirds of the complete style's line height, whichever style the label is drawn in.
            drawText(
                measurer,
                statuses[it],
                topLeft = start + Offset(
                    linePadding,
                    -(shadowColor.lineHeight.toPx() / 1.5f)
                ),
                style = if (it <= progress.value) shadowColor else warningColor
            )
        }
        // The indicator follows the animated value, so it slides between nodes rather than
        // stepping. It is skipped when targetIndex lies outside the list.
        val selectedHighlightY = circleSize + progress.value * textPadding
        if (targetIndex >= 0 && targetIndex < statuses.size) {
            drawCircle(
                color = trackColor,
                radius = dotSizeTest,
                center = Offset(circleSize, selectedHighlightY)
            )
            val selectedGuideLineTargetY = circleSize - dotSizeTest + progress.value * textPadding
            // The indicator icon fills a square of twice the indicator radius, centered on the
            // indicator disc.
            translate(circleSize - dotSizeTest, selectedGuideLineTargetY) {
                with(dividerColor) {
                    draw(
                        Size(2 * dotSizeTest, 2 * dotSizeTest),
                        colorFilter = disabledColor?.let { color -> ColorFilter.tint(color) }
                    )
                }
            }
        }
    }
}

// Cosine ease-in-out curve for the progress animation
private fun progressCurve(fraction: Float) = (cos(Math.PI * (fraction + 1)) / 2).toFloat() + 0.5f
