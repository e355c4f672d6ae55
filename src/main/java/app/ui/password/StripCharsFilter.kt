package app.ui.password

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps only the characters of the array in the string passed in
 *
 * @param filterArray Array of characters to keep
 */
data class StripCharsFilter(
    private val filterArray: CharArray
) : InputFilter {
    private val filter = StripFilter(filterFn = { c -> filterArray.contains(c) })

    override fun apply(newValue: TextFieldValue, previousValue: TextFieldValue): TextFieldValue {
        return filter.apply(newValue, previousValue)
    }

    /**
     * Generated data class equality compares arrays by reference, so the contents are compared
     * here instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as StripCharsFilter
        return filterArray.contentEquals(other.filterArray)
    }

    /**
     * A content-based hash keeps hashCode consistent with the content-based equals.
     */
    override fun hashCode(): Int = filterArray.contentHashCode()

    override fun toString(): String = "StripChars(filterArray=${filterArray.contentToString()})"
}
