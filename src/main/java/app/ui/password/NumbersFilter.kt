/*
 * Removes every non-digit from an edit by delegating to a StripCharsFilter over the ten ASCII
 * digits, so the cursor position is recomputed from the filtered text instead of the edit being
 * rejected.
 */
package app.ui.password

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps only the digits of the input
 */
object NumbersFilter : InputFilter {
    private val sieve = StripCharsFilter(filterArray = "0123456789".toCharArray())

    override fun apply(newValue: TextFieldValue, previousValue: TextFieldValue): TextFieldValue {
        return sieve.apply(newValue, previousValue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NumbersFilter) return false
        return true
    }

    override fun hashCode(): Int = 301835003

    override fun toString(): String = "Numbers"
}
