/*
 * Limits a Material 3 date picker to the exact epoch-millisecond values in the given set. Any
 * other timestamp, even one on the same day at a different time, is rejected.
 */
package app.cart.review

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

@OptIn(ExperimentalMaterial3Api::class)
class SelectableDatesByEpochMillis(
    private val validDateEpochMillis: Set<Long>
) : SelectableDates {
    override fun isSelectableDate(
        utcTimeMillis: Long
    ): Boolean {
        return validDateEpochMillis.contains(utcTimeMillis)
    }
}
