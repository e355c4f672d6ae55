/*
 * Request body giving a new next refill date for one rxNumber at one pharmacyNumber.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ChangeAutoRefillDateRequest(
    val rxNumber: String,
    val pharmacyNumber: String,
    val nextRefillDate: LocalDate
)
