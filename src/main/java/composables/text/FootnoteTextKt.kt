/*
 * Shows text in the footnote style by passing every argument, plus that fixed style, on to
 * PrimaryText.
 */
package composables.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.TextStyles
import ui.composables.ClickableString

@Composable
fun FootnoteText(text: String, modifier: Modifier = Modifier,
            color: Color = MaterialTheme.colors.onSurface, textDecoration: TextDecoration? = null,
            textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
            links: List<ClickableString> = emptyList()) {
    // Arguments go by position, so this order must follow PrimaryText's parameters; swapping
    // same-typed pairs such as maxLines and minLines would still compile.
    PrimaryText(text, modifier, TextStyles.footnote, color, textDecoration, textAlign,
        maxLines, minLines, links)
}
