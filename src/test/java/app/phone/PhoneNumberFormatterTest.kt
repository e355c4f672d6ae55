/*
 * Pins PhoneNumberFormatter's output for each digit count. null gives an empty string and
 * separators are stripped. Seven digits get a dash, ten get area-code formatting, and eleven come
 * back as bare digits.
 */
package app.phone

import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneNumberFormatterTest {
    @Test
    fun formatsByDigitCount() {
        assertEquals("", PhoneNumberFormatter.formatNumber(null))
        assertEquals("555", PhoneNumberFormatter.formatNumber("555"))
        assertEquals("555-1234", PhoneNumberFormatter.formatNumber("5551234"))
        assertEquals("(555) 123-4567", PhoneNumberFormatter.formatNumber("555.123.4567"))
        assertEquals("15551234567", PhoneNumberFormatter.formatNumber("+1 (555) 123-4567"))
    }

    @Test
    fun masksAndFindsCursor() {
        assertEquals("(XXX) XXX-4567", PhoneNumberFormatter.formatMasked("XXXXXX4567"))
        assertEquals(9, PhoneNumberFormatter.findDigitIndex("(555) 123-4567", 4))
        assertEquals(0, PhoneNumberFormatter.findDigitIndex("(555) 123-4567", 10))
    }
}
