/*
 * Renders a rectangular primary button whose label is drawn by BodyText. The label colour is read
 * from the same ButtonColors that the button uses, so a custom colors argument affects both.
 */
package buttons

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import app.ui.theme.primaryButtonColors

import composables.text.BodyText

@Composable
fun ButtonPrimary(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.primaryButtonColors(),
    onClick: () -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier
        .defaultMinSize(minHeight = 48.dp),
    enabled = enabled,
    colors = colors,
    shape = RectangleShape,
) {
    // colors.contentColor(enabled) is read with the button's own enabled flag, so the label
    // switches to the disabled colour together with the button.
    BodyText(
        text = text,
        color = colors.contentColor(enabled).value,
    )
}
