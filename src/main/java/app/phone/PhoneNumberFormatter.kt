package app.phone

import app.refill.Checks

/**
 * Utility object for formatting phone numbers into a consistent display format.
 *
 * Supports progressive formatting as the user types (partial numbers),
 * formatting for complete numbers, and masked number display.
 *
 * Formatting patterns:
 * - Short: `123-4567` (4-7 digits)
 * - Long: `(123) 456-7890` (8-10 digits)
 */
object PhoneNumberFormatter {
    /** Pattern for 4-7 digit numbers */
    private val SHORT_PHONE_PATTERN = Regex("(\\d{3})(\\d+)")

    /** Pattern for 8-10 digit numbers */
    private val LONG_PHONE_PATTERN = Regex("(\\d{3})(\\d{3})(\\d+)")

    /** Pattern for masked phone numbers with leading X placeholders, e.g. "XXXXXX4567" */
    private val MASKED_PHONE_PATTERN = Regex("(X{3})(X{3})(\\d+)")

    /** Country code prefix to strip when reformatting numbers that already include it */
    private const val COUNTRY_CODE_PREFIX_EN = "+1 "

    /**
     * Formats a phone number string for display, stripping non-digit characters
     * and applying the appropriate pattern based on length.
     *
     * @return the formatted phone number, or empty string if input is null
     */
    fun formatNumber(phone: String?): String {
        if (phone == null) {
            return ""
        }
        // Example: "+1 (555) 123-4567" strips to "15551234567". That is 11 digits, so it is
        // returned unformatted.
        var reformat = stripNonDigits(phone)

        val length = reformat.length
        if (length >= 4) {
            // Example: 4 to 7 digits, "5551234" becomes "555-1234". Example: 8 to 10 digits,
            // "5551234567" becomes "(555) 123-4567", and "12345678" becomes "(123) 456-78". Fewer
            // than 4 digits are returned as bare digits.
            if (4 <= length && length < 7 + 1) {
                reformat = SHORT_PHONE_PATTERN.replaceFirst(reformat, "$1-$2")
            } else if (8 <= length && length < 10 + 1) {
                reformat = LONG_PHONE_PATTERN.replaceFirst(reformat, "($1) $2-$3")
            }
            // else: more than 10 digits, will not format further.
        }
        return Checks.checked(reformat) as String
    }

    /**
     * Formats a masked phone number (e.g. "XXXXXX4567") into display format.
     */
    fun formatMasked(mobileNumber: String): String {
        // Keep only digits, commas and X placeholders
        var reformat = Regex("[^0-9,X]").replace(mobileNumber, "")
        val replacement = "($1) $2-$3"
        // Example: "XXXXXX4567" becomes "(XXX) XXX-4567". Without a match, the filtered string is
        // returned as is.
        reformat = MASKED_PHONE_PATTERN.replaceFirst(reformat, replacement)
        return reformat
    }

    /**
     * Finds the cursor position after the nth digit in a formatted phone number.
     *
     * @param newPhoneNumber the latest formatted phone number
     * @param digitsOnRight number of digits from the right of the original cursor index
     * @return the index just after the target digit, or 0 if not determinable
     */
    fun findDigitIndex(newPhoneNumber: String, digitsOnRight: Int): Int {
        // This is the number of digits that should sit left of the cursor. Example: "(555)
        // 123-4567" with digitsOnRight 4 gives 10 - 4 = 6, and the loop returns 9, just after the
        // "3".
        val numDigitsInTail = stripNonDigits(newPhoneNumber).length - digitsOnRight
        if (numDigitsInTail >= 1) {
            var digitCount = 0
            var lastDigit = 0
            for (element in newPhoneNumber) {
                ++lastDigit
                if (element.isDigit()) {
                    ++digitCount
                }
                if (digitCount == numDigitsInTail) {
                    return lastDigit
                }
            }
        }

        // Also reached when digitsOnRight is at least the digit count, which puts the cursor at
        // the start.
        return 0;
    }

    /**
     * Strips all non-digit (\D) characters from the input string.
     */
    fun stripNonDigits(inputNumber: String): String {
        return Regex("[\\D]").replace(inputNumber, "")
    }

    /**
     * Removes every occurrence of the country code prefix from a phone number.
     */
    fun removeCountryCode(phone: String): String {
        // Only the exact "+1 " with its trailing space is removed. "+15551234567" is left
        // unchanged.
        return phone.replace(COUNTRY_CODE_PREFIX_EN, "")
    }
}
