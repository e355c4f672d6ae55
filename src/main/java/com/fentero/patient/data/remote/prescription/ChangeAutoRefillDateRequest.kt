/*
 * Holds rxNumber, pharmacyNumber and the requested nextRefillDate; the JsonClass annotation ties
 * it to a Moshi adapter.
 */
package com.fentero.patient.data.remote.prescription

import java.time.LocalDate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeAutoRefillDateRequest(
	val rxNumber: String,
	val pharmacyNumber: String,
	val nextRefillDate: LocalDate,
)
