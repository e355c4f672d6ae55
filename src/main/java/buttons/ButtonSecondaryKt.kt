/*
 * Draws a rectangular secondary-styled Material button at least 48 dp tall, holding one text label
 * in the app's button typography.
 */
package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.theme.TextStyles
import app.ui.theme.secondaryButtonBorderStroke
import app.ui.theme.secondaryButtonColors

/**
 * The default border is computed from enabled, so it follows the enabled state unless the caller
 * passes a border explicitly.
 */
@Composable
fun ButtonSecondary(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke = ButtonDefaults.secondaryButtonBorderStroke(enabled),
    colors: ButtonColors = ButtonDefaults.secondaryButtonColors(),
    onClick: () -> Unit
) {
    Button(
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        shape = RectangleShape,
        border = border,
        colors = colors,
        onClick = onClick,
        enabled = enabled
    ) {
        // Only the typography is set here, so the text colour comes from the content colour that
        // Button provides from colors.
        Text(text = text, style = TextStyles.appTypography().button)
    }
}
