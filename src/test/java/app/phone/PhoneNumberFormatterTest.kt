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
        // More than ten digits are left as plain digits.
        assertEquals("15551234567", PhoneNumberFormatter.formatNumber("1 555 123 4567"))
    }

    @Test
    fun masksAndStrips() {
        assertEquals("(XXX) XXX-4567", PhoneNumberFormatter.formatMasked("XXX-XXX-4567"))
        assertEquals("5551234567", PhoneNumberFormatter.stripNonDigits("(555) 123-4567"))
        assertEquals("(555) 123-4567", PhoneNumberFormatter.removeCountryCode("+1 (555) 123-4567"))
    }

    @Test
    fun digitIndexCountsFromTheRight() {
        // Two digits stay to the right of the cursor: after "(555) 123-45".
        assertEquals(12, PhoneNumberFormatter.findDigitIndex("(555) 123-4567", 2))
        assertEquals(0, PhoneNumberFormatter.findDigitIndex("(555) 123-4567", 10))
    }
}
