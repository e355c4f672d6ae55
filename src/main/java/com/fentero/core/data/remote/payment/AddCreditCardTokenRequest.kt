/*
 * Request body pairing a card number token with the card's expiration month.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonClass
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class AddCreditCardTokenRequest(
    val numberToken: String,
    val expiration: YearMonth
)
