/*
 * Checks CurrencyFormatter output for the US locale under Robolectric, which supplies the app
 * resources so the placeholder string for missing amounts can be read. Grouping separators are off
 * unless groupingUsed is set. formatAbsolute drops the sign, formatNegative adds a minus, and a
 * null amount gives the placeholder.
 */
package pricing

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CurrencyFormatterTest {
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * The placeholder is read from resources rather than written out, so the test follows whatever
     * the string resource holds.
     */
    private val placeholder = resources.getString(com.weltenia.medcopharmacy.R.string.placeholder_value)

    @Test
    fun formatsWithoutGroupingUnlessAskedAndSignRules() {
        val formatter = CurrencyFormatter(resources, Locale.US)
        // 1234.5 is padded to two decimals and printed without a thousands separator by default.
        assertEquals("$1234.50", formatter.format(BigDecimal("1234.5")))
        assertEquals("$1,234.50", CurrencyFormatter(resources, Locale.US, groupingUsed = true).format(BigDecimal("1234.5")))
        // The absolute form prints -3.20 with its sign removed.
        assertEquals("$3.20", formatter.formatAbsolute(BigDecimal("-3.20")))
        // A positive 5 comes out negative, with the minus before the currency symbol.
        assertEquals("-$5.00", formatter.formatNegative(BigDecimal("5")))
    }

    @Test
    fun nullAmountsShowThePlaceholder() {
        val formatter = CurrencyFormatter(resources, Locale.US)
        // formatOrNull and formatNegative both map null to the same placeholder.
        assertEquals(placeholder, formatter.formatOrNull(null))
        assertEquals(placeholder, formatter.formatNegative(null))
        assertEquals("$2.00", formatter.formatOrNull(BigDecimal(2)))
    }
}
