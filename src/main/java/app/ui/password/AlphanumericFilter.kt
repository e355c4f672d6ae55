/*
 * Accepts an edit only when the whole new text matches `\w*` and otherwise keeps the previous
 * value, by delegating to one shared MatchFilter.
 */
package app.ui.password

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Filter the input against the `\w*` regex
 */
object AlphanumericFilter : InputFilter {
    private val filter = MatchFilter(Regex("\\w*"))

    override fun apply(newValue: TextFieldValue, previousValue: TextFieldValue): TextFieldValue {
        return filter.apply(newValue, previousValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlphanumericFilter) return false
        return true
    }

    /**
     * A fixed hash is consistent with equals, which only this object satisfies.
     */
    override fun hashCode(): Int = 315822141

    override fun toString(): String = "Alphanumeric"
}
