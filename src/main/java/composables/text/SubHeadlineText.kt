/*
 * Draws a section headline by handing every option to PrimaryText with the subHeadline style.
 * Links default to an empty list, so PrimaryText still runs its link builder but adds no links and
 * skips press tracking.
 */
package composables.text

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.TextStyles
import ui.composables.ClickableString

/**
 * Section Headline
 * */
@Composable
fun SubHeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.secondary,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    links: List<ClickableString> = emptyList(),
) {
    // Overflow cannot be set here, so text keeps PrimaryText's TextOverflow.Clip default.
    PrimaryText(
        text = text,
        modifier = modifier,
        style = TextStyles.subHeadline,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        links = links
    )
}
