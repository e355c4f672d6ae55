/*
 * Checks only that the full SSN string is exactly nine characters long.
 */
package app.checks

object SsnValidator {
    fun isNineDigits(fullSsn: String): Boolean {
        return fullSsn.length == 9
    }
}
