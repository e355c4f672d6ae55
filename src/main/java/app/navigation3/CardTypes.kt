/*
 * Guesses a card's brand from its first digits, after dropping non-digits. The checks run in a
 * fixed order.
 */
package app.navigation3

/** Tells a card's brand from the leading digits of its number. */
object CardTypes {

    enum class CardBrand { AMERICAN_EXPRESS, DISCOVER, MASTERCARD, VISA, UNKNOWN }

    fun fromString(cardNumber: String?): CardBrand {
        // Null becomes empty. For example, "5105-1051" becomes "51051051", which gives two = 51
        // and so MASTERCARD.
        val number = cardNumber?.filter { it.isDigit() }.orEmpty()
        // A short number yields a small value, not -1: "5" gives two = 5, which falls in no range.
        // Only an empty number gives -1.
        val two = number.take(2).toIntOrNull() ?: -1
        val four = number.take(4).toIntOrNull() ?: -1
        // Order matters: a leading 4 returns VISA before any range is tested.
        return when {
            number.startsWith("4") -> CardBrand.VISA
            two == 34 || two == 37 -> CardBrand.AMERICAN_EXPRESS
            two in 51..55 || four in 2221..2720 -> CardBrand.MASTERCARD
            number.startsWith("6011") || number.startsWith("65") || four in 6440..6499 -> CardBrand.DISCOVER
            else -> CardBrand.UNKNOWN
        }
    }
}
