/*
 * Holds one YearMonth expiration value that Moshi serializes as JSON.
 */
package com.fentero.patient.data.remote.payment

import com.squareup.moshi.JsonClass
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class UpdateCreditCardRequest(
    val expiration: YearMonth
)
