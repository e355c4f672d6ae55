/*
 * Card networks, each with a display label, so AMEX shows as Amex.
 */
package com.fentero.core.data.local

import java.util.Locale

enum class CreditCardType {

    VISA, AMEX, MASTERCARD, DISCOVER, DINERS;

    val displayName: String
        get() = name.toLowerCase(Locale.ROOT).capitalize(Locale.ROOT)
}
