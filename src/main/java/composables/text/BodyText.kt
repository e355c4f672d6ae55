/*
 * Renders body-style text by funnelling both a plain String and an AnnotatedString entry point
 * into PrimaryText, with TextStyles.body fixed as the style. The String version only wraps its
 * input and forwards every argument unchanged, so both paths end in the same PrimaryText call.
 */
package composables.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import ui.composables.ClickableString

/**
 * Plain text shown in the body text style.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    links: List<ClickableString> = emptyList(),
) {
    // Wrapping the String in an AnnotatedString with no spans lets this overload reuse the
    // annotated one, so defaults and links are handled in one place.
    BodyText(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = minLines,
        maxLines = maxLines,
        links = links,
    )
}

/**
 * Annotated text shown in the body text style.
 */
@Composable
fun BodyText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    links: List<ClickableString> = emptyList(),
) {
    // The style is fixed here and not exposed as a parameter, while colour, decoration, alignment
    // and line limits are passed through beside it.
    PrimaryText(
        text = text,
        modifier = modifier,
        style = TextStyles.body,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        minLines = minLines,
        maxLines = maxLines,
        links = links,
    )
}
