/*
 * Holds a card's expiration with an optional number and optional number token for a card-adding
 * request.
 */
package com.fentero.patient.data.remote.payment

import com.squareup.moshi.JsonClass
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class AddCreditCardRequest(
    val number: String? = null,
    val expiration: YearMonth,
    val numberToken: String? = null
)
