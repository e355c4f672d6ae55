package com.fentero.patient.data.remote.prescription

import m1.h.a.q

/**
 * Every field is required. The generated adapter throws if any is absent or null.
 */
@q(generateAdapter = true)
data class AutoRefillConsentRequest(
	val rxNumber: String,
	val pharmacyNumber: String,
	val consentDecision: AutoRefillConsentDecision,
)
