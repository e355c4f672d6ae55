/*
 * Request body carrying a card expiration and an optional number token.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonClass
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class AddCreditCardRequest(val expiration: YearMonth,
    val numberToken: String? = null)
