/*
 * Draws text through PrimaryText in the title style, using the theme's text colour by default. A
 * null textAlign leaves the alignment to PrimaryText.
 */
package composables.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles

/**
 * Title text (dialog and section titles).
 * */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    textAlign: TextAlign? = null,
) {
    PrimaryText(
        text = text,
        modifier = modifier,
        style = TextStyles.title,
        color = color,
        textAlign = textAlign
    )
}
