package ui.composables

/**
 * Strings that execute some block when clicked.
 *
 * @param string The text to appear.
 * @param appendedIcon An optional trailing icon appended after the string.
 * @param onClick The block executed when the string is clicked.
 */
data class ClickableString(
    val string: String,
    val appendedIcon: Int? = null,
    val onClick: () -> Unit,
)
