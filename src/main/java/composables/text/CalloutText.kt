/*
 * Renders callout-style text the same way as the body variant. The String overload wraps its input
 * and delegates to the AnnotatedString overload, which calls PrimaryText with TextStyles.callout.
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
 * Plain text shown in the callout text style.
 */
@Composable
fun CalloutText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    links: List<ClickableString> = emptyList(),
) {
    // Every argument is forwarded unchanged; only the type of the text differs.
    CalloutText(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        links = links,
    )
}

/**
 * Annotated text shown in the callout text style.
 */
@Composable
fun CalloutText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    links: List<ClickableString> = emptyList(),
) {
    // No line-count arguments are passed, so PrimaryText's own defaults for minLines and maxLines
    // decide how many lines a callout takes.
    PrimaryText(
        text = text,
        modifier = modifier,
        style = TextStyles.callout,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        links = links,
    )
}
