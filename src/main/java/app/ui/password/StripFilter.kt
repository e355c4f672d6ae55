package app.ui.password

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Filters the given string with a filter function. The selection is then recalculated for the
 * resulting, filtered string.
 *
 * @param filterFn The filter function to test each character. True if it should be kept
 */
data class StripFilter(
    // a:Char=>b:Boolean where a==char and b==true if it should be kept
    private val filterFn: (Char) -> Boolean
) : InputFilter {

    override fun apply(newValue: TextFieldValue, previousValue: TextFieldValue): TextFieldValue {
        val newFiltered: String = newValue.text.filter(filterFn)
        // The previous offset shifts by the kept length change. With previous "12" at offset 2,
        // typing "a" filters to "12", so stripAdded is 0 and the offset stays 2.
        val newSelection = if (newValue.text != previousValue.text) {
            val stripAdded = newFiltered.length - previousValue.text.length
            // Floored at zero when a deletion is longer than the offset.
            TextRange((previousValue.selection.end + stripAdded).coerceAtLeast(0))
        } else {
            // When the text is unchanged only the selection moved, so it is kept.
            newValue.selection
        }
        return newValue.copy(text = newFiltered, selection = newSelection)
    }

    override fun toString(): String = "Strip(filterFn=$filterFn)"
}
