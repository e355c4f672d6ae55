package statusprogressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

// Provides the styling values of a status progress bar
@Stable
interface StatusProgressBarStyle {
    /**
     * Each value comes back as Compose State, so reading it inside a composition subscribes the
     * reader to changes. Sizes are in pixels of the current density.
     */
    @Composable
    fun nodeStrokeColor(): State<Color>

    @Composable
    fun nodeFillColor(): State<Color>

    @Composable
    fun indicatorFillColor(): State<Color>

    @Composable
    fun nodeFillRadius(): State<Float>

    @Composable
    fun nodeStrokeWidth(): State<Float>

    @Composable
    fun indicatorRadius(): State<Float>

    @Composable
    fun lineStrokeWidth(): State<Float>

    @Composable
    fun nodeSpacing(): State<Float>

    @Composable
    fun statusSpacing(): State<Float>

    @Composable
    fun completeStatusContentStyle(): State<TextStyle>

    @Composable
    fun incompleteStatusContentStyle(): State<TextStyle>

    @Composable
    fun completeStatusIcon(): State<Painter>

    @Composable
    fun completeStatusIconTint(): State<Color?>

    @Composable
    fun indicatorIcon(): State<Painter>

    @Composable
    fun indicatorIconTint(): State<Color?>
}
