/*
 * Carries a card's new expiration as a year and month.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonClass
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class UpdateCreditCardRequest(val expiration: YearMonth)
