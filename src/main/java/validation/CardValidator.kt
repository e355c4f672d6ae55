package validation

import java.time.YearMonth

/** Checks of the card form's fields; a missing value is never valid. */
object CardValidator {

    /** 13 to 19 digits passing the Luhn check. */
    fun isCardNumberValid(cardNumber: String?): Boolean {
        if (cardNumber == null || cardNumber.length !in 13..19 || !cardNumber.all { it.isDigit() }) {
            return false
        }
        var sum = 0
        cardNumber.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    fun isCvvValid(value: Int?): Boolean = value != null

    /** Not before the current month. */
    fun isExpirationValid(expiration: YearMonth?): Boolean =
        expiration != null && !expiration.isBefore(YearMonth.now())

    fun isExpirationAndCvvValid(expiration: YearMonth?, value: Int?): Boolean =
        isExpirationValid(expiration) && isCvvValid(value)

    fun isFormValid(cardNumber: String?, expiration: YearMonth?, value: Int?): Boolean =
        isCardNumberValid(cardNumber) && isExpirationAndCvvValid(expiration, value)
}
