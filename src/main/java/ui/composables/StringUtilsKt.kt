package ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTheme

/**
 * Add the substring of [fullText] from provided start index as a link and return `this` AnnotatedString.Builder for
 * chaining.
 *
 * @param clickableText The substring which will be made a LinkAnnotation and clicked to trigger the callback.
 * @param start The index from which the [clickableText] will be added as a link annotation.
 * @param onClick the callback executed when the [clickableText] substring of the provided [fullText] is clicked
 * @param addBlankSpace Whether the link annotation also covers the character following [clickableText]
 */
@Composable
fun AnnotatedString.Builder.addLink(
    fullText: CharSequence,
    clickableText: String,
    start: Int = 0,
    onClick: () -> Unit,
    addBlankSpace: Boolean = false
): AnnotatedString.Builder {
    // Only the first occurrence at or after start is linked, and clickableText must occur there,
    // since indexOf returns -1 otherwise. E.g. "Read terms now" with "terms" gives 5.
    val startIndex = fullText.indexOf(clickableText, start)
    // End is exclusive: 5 + 5 = 10, or 11 with addBlankSpace, which then needs a character after
    // clickableText.
    val endIndex = startIndex + clickableText.length + if (addBlankSpace) 1 else 0
    // The link color is the same in every state; only the background changes on focus, hover and
    // press.
    val annotatedLinkString =
        LinkAnnotation.Clickable(
            tag = clickableText,
            styles =
                TextLinkStyles(
                    style = SpanStyle(color = AppTheme.colors.link),
                    focusedStyle = SpanStyle(
                        color = AppTheme.colors.link,
                        background = AppTheme.colors.linkFocusedBackground
                    ),
                    hoveredStyle = SpanStyle(
                        color = AppTheme.colors.link,
                        background = AppTheme.colors.linkHoveredBackground
                    ),
                    pressedStyle = SpanStyle(
                        color = AppTheme.colors.link,
                        background = AppTheme.colors.linkPressedBackground
                    )
                ),
            linkInteractionListener = { onClick() }
        )
    // Resolves to the Builder's own addLink member, because members win over extensions, so this
    // does not recurse.
    this.addLink(clickable = annotatedLinkString, start = startIndex, end = endIndex)
    return this
}

/**
 * Add the substring of [fullText] from provided start index with provided [SpanStyle] and return `this`
 * AnnotatedString.Builder for chaining.
 *
 * @param styledText The sub text which will be styled bold
 * @param start The index from which the substring will be given style
 */
fun AnnotatedString.Builder.addStyledSpan(
    fullText: CharSequence,
    styledText: String,
    start: Int
): AnnotatedString.Builder {
    // As in addLink, only the first match at or after start is bolded, and styledText must be
    // present there.
    val startIndex = fullText.indexOf(styledText, start)
    val endIndex = startIndex + styledText.length
    val spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
    this.addStyle(style = spanStyle, start = startIndex, end = endIndex)
    return this
}

/**
 * Get an AnnotatedString of the provided string with portions of it being styled bold
 */
fun String.buildStyledText(styledText: String, start: Int = 0) =
    AnnotatedString.Builder(text = this)
        .addStyledSpan(fullText = this, styledText = styledText, start = start)
        .toAnnotatedString()

/**
 * Adds annotation styled spans in a given [AnnotatedString] receiver for substring in the provided start index and
 * returns the [AnnotatedString] result
 */
fun AnnotatedString.extendStyledText(styledText: String, start: Int) = AnnotatedString.Builder(this)
    .addStyledSpan(fullText = this, styledText = styledText, start = start)
    .toAnnotatedString()
