package app.navigation3

internal object CheckDigitValidator {

    fun isValidChecksum(
        number: CharSequence
    ): Boolean {
        // Example: "100000007" gives 1×3 + 7×1 = 10, so it is valid. A non-digit character throws
        // NumberFormatException.
        if (number.length != 9) return false

        val digits = number.map { it.toString().toInt() }
        // Weights 3, 7, 1 repeat over the nine digits; the weighted sum must be a multiple of 10
        val w = listOf(3, 7, 1, 3, 7, 1, 3, 7, 1)
        val sum = digits.indices.sumOf { index ->
            digits[index] * w[index]
        }
        return (sum % 10) == 0
    }
}
