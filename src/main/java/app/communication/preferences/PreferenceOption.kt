package app.communication.preferences

/**
 * A value, its label and whether it is the current selection; the disclaimer shows under a
 * selected option.
 */
data class PreferenceOption<T>(
    val value: T,
    val label: String,
    val isSelected: Boolean,
    val disclaimer: String? = null
)
