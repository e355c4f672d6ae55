/*
 * Maps a card type from either of two enums, CreditCardType or CardBrand, to a drawable resource
 * id from one shared set of card icons.
 */
package payment

import app.navigation3.CardTypes.CardBrand
import com.fentero.core.data.local.refill.CreditCardType
import com.weltenia.medcopharmacy.R

object CreditCardIconMapper {

    fun cardIconResId(creditCardType: CreditCardType): Int {
        return when (creditCardType) {
            CreditCardType.AMEX -> R.drawable.icon_cc_amex
            CreditCardType.DISCOVER -> R.drawable.icon_cc_discover
            CreditCardType.MASTERCARD -> R.drawable.icon_cc_mastercard
            CreditCardType.VISA -> R.drawable.icon_cc_visa
            else -> R.drawable.icon_cc_placeholder
        }
    }

    /**
     * This gives the same icons as cardIconResId. AMERICAN_EXPRESS takes the amex icon, and any
     * brand not listed falls back to the placeholder.
     */
    fun cardIconResIdForBrand(creditCardType: CardBrand): Int {
        return when (creditCardType) {
            CardBrand.AMERICAN_EXPRESS -> R.drawable.icon_cc_amex
            CardBrand.DISCOVER -> R.drawable.icon_cc_discover
            CardBrand.MASTERCARD -> R.drawable.icon_cc_mastercard
            CardBrand.VISA -> R.drawable.icon_cc_visa
            else -> R.drawable.icon_cc_placeholder
        }
    }
}
