/*
 * Draws an animated diagonal gradient band over whatever this modifier is applied to. The
 * element's measured size is stored in state by onGloballyPositioned and feeds both the animation
 * range and the brush geometry. The gradient's horizontal offset is animated in a loop and read
 * while drawing, so the band slides across the element.
 */
package app.measurement.throttle

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
fun Modifier.shimmer(
    colors: List<Color> = listOf(
        Color.Gray,
        Color.Gray,
        Color.White,
        Color.Gray
    ),
    duration: Duration = 2.seconds
): Modifier {
    // Starts at zero, so until the first layout pass the animation runs from 0 to 0 and the
    // gradient has no extent.
    val size = remember { mutableStateOf(IntSize.Zero) }

    val transition = rememberInfiniteTransition(label = "Shimmer")
    // Runs linearly from -2×width to 2×width and then repeats; for a width of 100 it sweeps from
    // -200 to 200 in each cycle of `duration`.
    val translate = transition.animateFloat(
        initialValue = -2 * size.value.width.toFloat(),
        targetValue = 2 * size.value.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = duration.inWholeMilliseconds.toInt(), easing = LinearEasing)
        ),
        label = "Translate"
    )
    return drawWithCache {
        // The gradient goes from (t, h) to (t + w, h − w), a 45° diagonal; with h = 50 and w = 100
        // it runs from (t, 50) to (t + 100, -50).
        val brush = Brush.linearGradient(
            colors = colors, // Gradientens färger
            start = Offset(translate.value, size.value.height.toFloat()),
            end = Offset(translate.value + size.value.width.toFloat(), size.value.height.toFloat() - size.value.width.toFloat())
        )

        onDrawWithContent {
            // An all-opaque palette would hide the content completely, so the content is only
            // drawn when some colour lets it show through.
            if (colors.any { it.alpha < 1 }) {
                drawContent()
            }
            drawRect(brush = brush, size = size.value.toSize())
        }
    }.onGloballyPositioned {
        // Writing the new size changes the animation range and the gradient geometry, so both
        // follow the element when it is resized.
        size.value = it.size
    }
}
