package ui.composables

/**
 * The text a link is shown in: text itself when it already holds link, else text followed by the
 * link. BodyText/PrimaryText then make the link part clickable from their ClickableString list,
 * which needs the link inside the text.
 */
fun annotateLink(text: String, link: String): String =
    if (text.contains(link)) text else "$text $link"
