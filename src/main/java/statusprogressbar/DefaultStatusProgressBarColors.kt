package statusprogressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * A class for representing looks for [StatusProgressBar]
 *
 * @param nodeStrokeColor The node stroke color
 * @param nodeFillColor The node fill color
 * @param indicatorFillColor The progress indicator progress fill color
 * @param nodeFillRadius The node fill radius
 * @param nodeStrokeWidth The node stroke width
 * @param indicatorRadius The progress indicator radius
 * @param lineStrokeWidth The default line or track stroke width
 * @param nodeSpacing The spacing between nodes
 * @param statusSpacing The spacing between the status icon and text
 * @param completeStatusContentStyle The text style used for complete states content text
 * @param incompleteStatusContentStyle The text style used for incomplete states content text
 * @param completeStatusIcon The icon used for complete states
 * @param completeStatusIconTint The icon tint used for complete states
 * @param indicatorIcon The icon used for the indicator
 * @param indicatorIconTint The icon tint used for the indicator
 */
@Immutable
internal class DefaultStatusProgressBarColors(
    private val nodeStrokeColor: Color,
    private val nodeFillColor: Color,
    private val indicatorFillColor: Color,
    private val nodeFillRadius: Dp,
    private val nodeStrokeWidth: Dp,
    private val indicatorRadius: Dp,
    private val lineStrokeWidth: Dp,
    private val nodeSpacing: Dp,
    private val statusSpacing: Dp,
    private val completeStatusContentStyle: TextStyle,
    private val incompleteStatusContentStyle: TextStyle,
    private val completeStatusIcon: ImageVector,
    private val completeStatusIconTint: Color?,
    private val indicatorIcon: ImageVector,
    private val indicatorIconTint: Color?,
) : StatusProgressBarStyle {
  @Composable
  override fun nodeFillRadius(): State<Float> {
    // Dp values are turned into pixels with the density of the current composition, so the result
    // follows any change to LocalDensity; for example 4.dp at density 2.5 gives 10f.
    return rememberUpdatedState(with(LocalDensity.current) { nodeFillRadius.toPx() })
  }

  @Composable
  override fun indicatorFillColor(): State<Color> {
    // rememberUpdatedState keeps one State per call site and swaps its value on each
    // recomposition, so readers see the newest value while the State object stays the same.
    return rememberUpdatedState(indicatorFillColor)
  }

  @Composable
  override fun completeStatusIconTint(): State<Color?> {
    return rememberUpdatedState(completeStatusIconTint)
  }

  @Composable
  override fun nodeSpacing(): State<Float> {
    return rememberUpdatedState(with(LocalDensity.current) { nodeSpacing.toPx() })
  }

  @Composable
  override fun nodeStrokeWidth(): State<Float> {
    return rememberUpdatedState(with(LocalDensity.current) { nodeStrokeWidth.toPx() })
  }

  @Composable
  override fun lineStrokeWidth(): State<Float> {
    return rememberUpdatedState(with(LocalDensity.current) { lineStrokeWidth.toPx() })
  }

  @Composable
  override fun indicatorRadius(): State<Float> {
    return rememberUpdatedState(with(LocalDensity.current) { indicatorRadius.toPx() })
  }

  @Composable
  override fun nodeFillColor(): State<Color> {
    return rememberUpdatedState(nodeFillColor)
  }

  @Composable
  override fun completeStatusIcon(): State<Painter> {
    // The vector painter is remembered at this call site, so each caller gets its own painter; the
    // outer State only hands on the latest one.
    return rememberUpdatedState(rememberVectorPainter(completeStatusIcon))
  }

  @Composable
  override fun incompleteStatusContentStyle(): State<TextStyle> {
    return rememberUpdatedState(incompleteStatusContentStyle)
  }

  @Composable
  override fun indicatorIconTint(): State<Color?> {
    return rememberUpdatedState(indicatorIconTint)
  }

  @Composable
  override fun nodeStrokeColor(): State<Color> {
    return rememberUpdatedState(nodeStrokeColor)
  }

  @Composable
  override fun completeStatusContentStyle(): State<TextStyle> {
    return rememberUpdatedState(completeStatusContentStyle)
  }

  @Composable
  override fun statusSpacing(): State<Float> {
    return rememberUpdatedState(with(LocalDensity.current) { statusSpacing.toPx() })
  }

  @Composable
  override fun indicatorIcon(): State<Painter> {
    return rememberUpdatedState(rememberVectorPainter(indicatorIcon))
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The runtime class must match exactly; another StatusProgressBarStyle with the same values is
    // never equal.
    if (other == null || this::class != other::class) return false

    other as DefaultStatusProgressBarColors

    if (nodeStrokeColor != other.nodeStrokeColor) return false
    if (nodeFillColor != other.nodeFillColor) return false
    if (indicatorFillColor != other.indicatorFillColor) return false
    if (nodeFillRadius != other.nodeFillRadius) return false
    if (nodeStrokeWidth != other.nodeStrokeWidth) return false
    if (indicatorRadius != other.indicatorRadius) return false
    if (lineStrokeWidth != other.lineStrokeWidth) return false
    if (nodeSpacing != other.nodeSpacing) return false
    if (statusSpacing != other.statusSpacing) return false
    if (incompleteStatusContentStyle != other.incompleteStatusContentStyle) return false
    if (completeStatusContentStyle != other.completeStatusContentStyle) return false
    if (completeStatusIcon != other.completeStatusIcon) return false
    if (completeStatusIconTint != other.completeStatusIconTint) return false
    if (indicatorIcon != other.indicatorIcon) return false
    if (indicatorIconTint != other.indicatorIconTint) return false

    return true
  }

  /**
   * Uses exactly the fields compared in equals, so equal instances always hash alike.
   */
  override fun hashCode(): Int {
    var result = nodeStrokeColor.hashCode()
    result = 31 * result + nodeFillColor.hashCode()
    result = 31 * result + indicatorFillColor.hashCode()
    result = 31 * result + nodeFillRadius.hashCode()
    result = 31 * result + nodeStrokeWidth.hashCode()
    result = 31 * result + indicatorRadius.hashCode()
    result = 31 * result + lineStrokeWidth.hashCode()
    result = 31 * result + nodeSpacing.hashCode()
    result = 31 * result + statusSpacing.hashCode()
    result = 31 * result + incompleteStatusContentStyle.hashCode()
    result = 31 * result + completeStatusContentStyle.hashCode()
    result = 31 * result + completeStatusIcon.hashCode()
    // A null tint adds 0 instead of calling hashCode on null.
    result = 31 * result + (completeStatusIconTint?.hashCode() ?: 0)
    result = 31 * result + indicatorIcon.hashCode()
    result = 31 * result + (indicatorIconTint?.hashCode() ?: 0)
    return result
  }
}
