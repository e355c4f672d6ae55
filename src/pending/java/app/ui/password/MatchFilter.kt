package app.ui.password

import s3.r0_2

/**
 * Perform a `Regex.matches()` on the given string. If it matches, keep it. If not then revert to the
 * previous value
 */
data class MatchFilter(
    private val filterRegex: au.o_2
) : InputFilter2 {
    override fun apply(newValue: r0_2, previousValue: r0_2): r0_2 {
        val stringToMatch = newValue.m()
        // A rejected edit returns previousValue whole, so its selection is kept too.
        return if (filterRegex.k(stringToMatch)) newValue
        else previousValue
    }

    override fun toString(): String = "Match(filterRegex=$filterRegex)"
}
