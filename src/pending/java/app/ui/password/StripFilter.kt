package app.ui.password

import n3.c3_2
import n3.d3_2
import s3.r0_2

/**
 * Filters the given string with a filter function. The selection is then recalculated for the
 * resulting, filtered string.
 *
 * @param filterFn The filter function to test each character. True if it should be kept
 */
data class StripFilter(
    // a:Char=>b:Boolean where a==char and b==true if it should be kept
    private val filterFn: (Char) -> Boolean
) : InputFilter2 {

    override fun apply(newValue: r0_2, previousValue: r0_2): r0_2 {
        val newFiltered: String = newValue.m().filter(filterFn)
        // The previous offset shifts by the kept length change. With previous "12" at offset 2,
        // typing "a" filters to "12", so stripAdded is 0 and the offset stays 2.
        val newSelection = if (newValue.m() != previousValue.m()) {
            val stripAdded = newFiltered.length - previousValue.m().length
            // Floored at zero when a deletion is longer than the offset.
            d3_2.a((c3_2.i(previousValue.l()) + stripAdded).coerceAtLeast(0))
        } else {
            // When the text is unchanged only the selection moved, so it is kept.
            newValue.l()
        }
        return r0_2.h(newValue, newFiltered, newSelection)
    }

    override fun toString(): String = "Strip(filterFn=$filterFn)"
}
