/*
 * Extension that pairs a receiver string with its click callback.
 */
package ui.composables

/**
 * appendAfterClick is passed through unchanged as appendedIcon.
 */
fun String.clickable(appendAfterClick: Int? = null, onClick: () -> Unit) = ClickableString(
    string = this,
    appendedIcon = appendAfterClick,
    onClick = onClick
)
