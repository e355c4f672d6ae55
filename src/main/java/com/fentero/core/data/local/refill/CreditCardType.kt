/*
 * Enumerates the card networks a CreditCard can carry.
 */
package com.fentero.core.data.local.refill

import java.util.Locale

enum class CreditCardType {
	VISA, AMEX, MASTERCARD, DISCOVER, DINERS;

	/**
	 * Lowercases the name, then uppercases the first letter with US rules: AMEX becomes Amex.
	 */
	val displayName: String
		get() = name.lowercase(Locale.US).replaceFirstChar { it.uppercase(Locale.US) }
}
