/*
 * Checks TextInputPrice. The static normalizeString strips the currency symbol and grouping, and
 * setPrice drops cents from whole amounts. Typed text is reformatted with a dollar sign and two
 * decimals and reported to the listener, and a lone dollar sign leaves the field empty.
 */
package com.fentero.patient.ui.custom

import android.view.ContextThemeWrapper
import com.weltenia.medcopharmacy.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextInputPriceTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun field() = TextInputPrice(context, Robolectric.buildAttributeSet().build())

    @Test
    fun normalizeKeepsDigitsAndTheSeparator() {
        assertEquals("1234.50", TextInputPrice.normalizeString("$1,234.50"))
        // With no digits around the separator, normalizeString yields 0 rather than an empty or
        // dangling string.
        assertEquals("0", TextInputPrice.normalizeString("$."))
    }

    @Test
    fun wholeNumbersShowWithoutCents() {
        val field = field()
        field.setPrice(BigDecimal("25"))
        assertEquals("$25", field.text.toString())
    }

    @Test
    fun typedAmountIsFormattedAndReported() {
        val field = field()
        val prices = mutableListOf<BigDecimal>()
        field.setPriceChangeListener(object : TextInputPrice.PriceChangeListener {
            override fun onPriceChanged(price: BigDecimal) { prices += price }
        })
        field.setText("12.5")
        assertEquals("$12.50", field.text.toString())
        // compareTo is used because BigDecimal.equals also compares scale, so 12.5 and 12.50 would
        // not be equal.
        assertEquals(0, BigDecimal("12.50").compareTo(prices.last()))
    }

    @Test
    fun emptyInputStaysEmpty() {
        val field = field()
        field.setText("$")
        assertEquals("", field.text.toString())
    }
}
