/*
 * Draws text through PrimaryText in the footnote style, using the theme's text colour unless color
 * is given.
 */
package composables.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles

/**
 * The small label over a form field.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
) {
    PrimaryText(
        text = text,
        modifier = modifier,
        style = TextStyles.footnote,
        color = color,
    )
}
