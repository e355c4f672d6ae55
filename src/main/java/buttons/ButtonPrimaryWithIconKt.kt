/*
 * Draws a rectangular primary-styled Material button with a text label and an icon on one side.
 * The public function wraps the icon in a row-scoped lambda, centred vertically, and passes it
 * with the text and styling to a private helper. The helper orders icon, spacer and text in a Row
 * according to iconPosition. The same enabled flag reaches the Button, the icon and the text
 * colour, so all three change state together.
 */
package buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.icon.IconPosition
import app.color.IconColor
import composables.text.BodyText
import app.ui.theme.LocalAppDimens
import app.ui.theme.primaryButtonColors
import app.ui.theme.primaryIconColors

@Composable
fun ButtonPrimaryWithIcon(
    text: String,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    iconPosition: IconPosition = IconPosition.LEFT,
    iconColor: IconColor = ButtonDefaults.primaryIconColors(),
    colors: ButtonColors = ButtonDefaults.primaryButtonColors(),
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    ButtonPrimaryWithIconContent(
        text = text,
        modifier = modifier,
        onClick = onClick,
        iconPosition = iconPosition,
        colors = colors,
        enabled = enabled,
        content = {
            val iconModifier = Modifier.align(Alignment.CenterVertically)
            ButtonIcon(iconModifier, imageVector, iconColor, contentDescription, enabled)
        }
    )
}

/**
 * The content lambda is called at most once per composition, on whichever side iconPosition
 * selects.
 */
@Composable
private fun ButtonPrimaryWithIconContent(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    iconPosition: IconPosition,
    colors: ButtonColors,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    // defaultMinSize keeps the button at least 48 dp tall but still lets the caller's modifier
    // make it taller.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        shape = RectangleShape,
        colors = colors,
        enabled = enabled
    ) {
        Row {
            // If iconPosition is neither LEFT nor RIGHT, neither branch runs and only the text is
            // drawn.
            if (iconPosition == IconPosition.LEFT) {
                content()
                Spacer(Modifier.width(LocalAppDimens.current.iconSpacing))
            }
            // The text colour is read from the same ButtonColors as the button, so a disabled
            // button also shows its text in the disabled colour.
            BodyText(text, color = colors.contentColor(enabled).value)
            if (iconPosition == IconPosition.RIGHT) {
                Spacer(Modifier.width(LocalAppDimens.current.iconSpacing))
                content()
            }
        }
    }
}
