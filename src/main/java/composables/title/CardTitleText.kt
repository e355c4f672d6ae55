/*
 * Draws text through PrimaryText in the same title style as TitleText but adds maxLines. Its
 * default of Int.MAX_VALUE sets no line limit in practice, and a null textAlign leaves the
 * alignment to PrimaryText.
 */
package composables.title

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import composables.text.PrimaryText

/**
 * A card's title (the dashboard tiles' drug name), in the title style.
 */
@Composable
fun CardTitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    PrimaryText(
        text = text,
        modifier = modifier,
        style = TextStyles.title,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines
    )
}
