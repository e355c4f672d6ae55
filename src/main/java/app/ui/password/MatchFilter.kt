package app.ui.password

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Perform a `Regex.matches()` on the given string. If it matches, keep it. If not then revert to the
 * previous value
 */
data class MatchFilter(
    private val filterRegex: Regex
) : InputFilter {
    override fun apply(newValue: TextFieldValue, previousValue: TextFieldValue): TextFieldValue {
        val stringToMatch = newValue.text
        // A rejected edit returns previousValue whole, so its selection is kept too.
        return if (filterRegex.matches(stringToMatch)) newValue
        else previousValue
    }

    override fun toString(): String = "Match(filterRegex=$filterRegex)"
}
