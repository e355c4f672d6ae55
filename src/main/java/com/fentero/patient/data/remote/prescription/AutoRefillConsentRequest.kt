/*
 * Holds rxNumber, pharmacyNumber and a consent decision; the JsonClass annotation lets Moshi pair
 * it with AutoRefillConsentRequestJsonAdapter.
 */
package com.fentero.patient.data.remote.prescription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRefillConsentRequest(
	val rxNumber: String,
	val pharmacyNumber: String,
	val consentDecision: AutoRefillConsentDecision,
)
