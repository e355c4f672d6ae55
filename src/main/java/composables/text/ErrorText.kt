package composables.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

/**
 * The error line under a form field, in the footnote style and the theme's error text colour.
 */
@Composable
fun ErrorText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.errorText,
) {
    FootnoteText(text = text, modifier = modifier, color = color)
}
