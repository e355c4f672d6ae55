package app.communication.preferences

/**
 * A value and whether it is the current selection.
 */
data class PreferenceOption<T>(
    val value: T,
    val displayText: String,
    val isSelected: Boolean,
    val selectedSupplementalText: String? = null
)
