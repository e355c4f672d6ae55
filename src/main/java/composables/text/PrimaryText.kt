package composables.text

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import app.ui.theme.AppTheme
import ui.composables.ClickableString
import ui.composables.addLink

/**
 * Primary Text Composable Declaration
 * */

@Composable
fun PrimaryText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    links: List<ClickableString>? = null,
) {
    // The String overload passes no overflow, so this path always uses TextOverflow.Clip.
    PrimaryText(
        text = AnnotatedString(text),
        modifier = modifier,
        style = style,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        links = links
    )
}

/** PrimaryText Composable that accepts annotated strings*/
/** Accepts a list of links that tie to Strings inside the AnnotatedString, and obtains their indices*/
@Composable
fun PrimaryText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    links: List<ClickableString>? = null,
) {
    // Null links become an empty list here, which returns the text unchanged with no inline
    // content.
    val (textWithIcons, inlineContent) = insertIconMarkers(text, links.orEmpty())

    // Links are located in the text that already holds the icon markers, because each marker
    // occupies text positions.
    val annotated = if (links == null) textWithIcons else
        AnnotatedString.Builder(textWithIcons).apply {
            links.forEach { linkedText: ClickableString ->
                addLink(
                    fullText = textWithIcons,
                    clickableText = linkedText.string,
                    onClick = linkedText.onClick,
                    addBlankSpace = linkedText.appendedIcon != null
                )
            }
        }.toAnnotatedString()

    // If there is one or more links, track their interactions and indicate
    // whether the link should be highlighted when pressed
    val (updatedModifier, isLinkPressed) = if (!links.isNullOrEmpty()) {
        // Create an interaction source for tracking user interactions (e.g., pressing)
        val interactionSource = remember { MutableInteractionSource() }
        // Pressing anywhere in this focusable text counts as a link press.
        val isPressed by interactionSource.collectIsPressedAsState()
        modifier.focusable(interactionSource = interactionSource) to isPressed
    } else {
        modifier to false
    }

    // Modify the text style to change the background color when pressed
    val highlightedStyle = if (isLinkPressed) {
        // The background applies to the whole text style, not just the link range.
        style.copy(background = AppTheme.colors.primary)
    } else {
        style
    }

    Text(
        text = annotated,
        modifier = updatedModifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        style = highlightedStyle
    )
}

/**
 * Calculate the position of each icon within the text
 * and obtain the inline content to show it
 * */
@Composable
fun insertIconMarkers(
    text: AnnotatedString,
    links: List<ClickableString>
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    // Kept in the order of their ends in the text, so the marker numbered by list order below is
    // the one placed after the link's own text.
    val linksWithIcons = links.mapNotNull { link ->
        link.appendedIcon?.let { icon ->
            ClickableString(link.string, icon, link.onClick)
        }
    }.sortedBy { text.text.indexOf(it.string) + it.string.length }

    // With no icons the input is returned as it is. The build below copies its pieces with their span styles.
    if (linksWithIcons.isEmpty()) return text to emptyMap()

    // inline placeholders for icons
    val inlineMap: MutableMap<String, InlineTextContent> = mutableMapOf()

    // calculates indices for each appended link with an icon
    val indices = linksWithIcons.mapIndexed { i, link ->
        link.appendedIcon?.let {
            // Marker ids are numbered by order in linksWithIcons.
            inlineMap[iconMarker(i)] = inlineIcon(it)
        }
        // The icon goes right after the first occurrence of the link text, e.g. "terms" in "Read
        // terms now" gives 5 + 5 = 10.
        text.text.indexOf(link.string) + link.string.length
    }

    // Sorting lets the substrings below be appended left to right.
    val orderedIndices = indices.sorted()

    return buildAnnotatedString {
        // This never fails, because the empty case returned above.
        val firstIndex = orderedIndices.first()

        append(text.subSequence(0, firstIndex))
        appendInlineContent(iconMarker(0))

        // Ends [4, 10, 15] give [0,4) marker 0, [4,10) marker 1, [10,15) marker 2. Equal ends put
        // markers next to each other.
        orderedIndices.windowed(2).forEachIndexed { counter, (start, end) ->
            append(text.subSequence(start, end))
            appendInlineContent(iconMarker(counter + 1))
        }

        // This appends the tail after the last icon, which may be empty.
        append(text.subSequence(orderedIndices.last(), text.length))
    } to inlineMap
}

/**
 * Helper functions that make use of icon markers for proper inline text content handling
 * */
fun iconMarker(position: Int) = "[icon$position]"

/**
 * The icon is a 1em square, vertically centred, and has no content description.
 */
fun inlineIcon(icon: Int): InlineTextContent {
    return InlineTextContent(
        Placeholder(
            width = 1.em,
            height = 1.em,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        )
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = AppTheme.colors.icon
        )
    }
}
