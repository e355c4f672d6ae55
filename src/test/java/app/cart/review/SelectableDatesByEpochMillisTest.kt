/*
 * Checks that SelectableDatesByEpochMillis accepts only the exact epoch millis it was given: one
 * offered day passes, while the next day and a time one millisecond later are refused.
 */
package app.cart.review

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneOffset

class SelectableDatesByEpochMillisTest {

    /**
     * UTC midnight of the date; the next day is 86,400,000 ms later.
     */
    private fun millis(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    @Test
    fun onlyOfferedDeliveryDatesCanBePicked() {
        val offered = LocalDate.of(2026, 3, 10)
        // The set holds one value, the offered day's UTC midnight.
        val dates = SelectableDatesByEpochMillis(setOf(millis(offered)))

        assertTrue(dates.isSelectableDate(millis(offered)))
        assertFalse(dates.isSelectableDate(millis(offered.plusDays(1))))
        // matching is exact
        assertFalse(dates.isSelectableDate(millis(offered) + 1))
    }
}
