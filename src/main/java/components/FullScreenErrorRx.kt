package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import composables.text.BodyText
import composables.text.TitleText
import ui.composables.ClickableString

/**
 * The title of a full-screen error dialog's own content (as FullScreenDialog draws its title).
 */
@Composable
fun FullScreenErrorRxTitle(title: String, textAlign: TextAlign? = null) {
    TitleText(title, textAlign = textAlign)
}

/**
 * The description under that title; the strings in clickedStringList are links inside it.
 */
@Composable
fun FullScreenErrorRxDescriptionText(
    description: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    clickedStringList: List<ClickableString> = emptyList(),
) {
    BodyText(description, modifier, textAlign = textAlign, links = clickedStringList)
}
