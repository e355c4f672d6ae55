/*
 * Formats BigDecimal prices as currency strings for one locale, with grouping separators off
 * unless requested. The nullable variants send both formatted values and null through
 * resources.getStringOrDefault.
 */
package pricing

import android.content.res.Resources
import app.ui.text.getStringOrDefault
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyFormatter(
    private val resources: Resources,
    locale: Locale,
    groupingUsed: Boolean = false
) {
    val currencyFormat = NumberFormat.getCurrencyInstance(locale)

    /**
     * Currency.getInstance throws IllegalArgumentException when the locale has no supported
     * country, so construction fails for such a locale.
     */
    val currencySymbol = Currency.getInstance(locale).getSymbol(locale)

    init {
        // With the default false, 1234.5 in a US locale formats as $1234.50 rather than $1,234.50.
        currencyFormat.isGroupingUsed = groupingUsed
    }

    fun format(price: BigDecimal): String {
        return currencyFormat.format(price)
    }

    // A null value is handed on as null so that the resource default is used.
    fun formatOrNull(decimal: BigDecimal?): String {
        return decimal
            ?.let { format(it) }
            .let { resources.getStringOrDefault(it) }
    }

    fun formatAbsolute(credit: BigDecimal): String {
        // A credit of -3.5 becomes 3.5, so it is shown the same as a positive 3.5.
        val decimal = credit.abs()
        return format(decimal)
    }

    fun formatNegative(decimal: BigDecimal?): String {
        // The minus is added as text, so 5 yields "-" followed by format(5), for example -$5.00 in
        // a US locale.
        return decimal
            ?.let { "-${format(it)}" }
            .let { resources.getStringOrDefault(it) }
    }
}
