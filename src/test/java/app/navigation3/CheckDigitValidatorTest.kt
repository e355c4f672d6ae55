/*
 * Pins the check-digit rule with examples: exactly nine digits, weighted 3, 7, 1 in repeating
 * order, with a weighted sum that is a multiple of ten.
 */
package app.navigation3

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckDigitValidatorTest {

    @Test
    fun nineDigitsWithWeighted3_7_1SumMultipleOfTenPass() {
        // 1×3 + 7×1 = 10 for the first; 1×7 + 1×1 + 1×7 + 5×1 = 20 for the second.
        assertTrue(CheckDigitValidator.isValidChecksum("100000007"))
        assertTrue(CheckDigitValidator.isValidChecksum("011000015"))
    }

    @Test
    fun wrongCheckDigitOrLengthFails() {
        assertFalse(CheckDigitValidator.isValidChecksum("100000008"))
        // One digit short and one digit over both fail.
        assertFalse(CheckDigitValidator.isValidChecksum("10000007"))
        assertFalse(CheckDigitValidator.isValidChecksum("1000000070"))
    }

    @Test(expected = NumberFormatException::class)
    fun nonDigitThrows() {
        // A non-digit character throws instead of returning false.
        CheckDigitValidator.isValidChecksum("10000000x")
    }
}
