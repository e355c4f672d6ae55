/*
 * Carries a non-null rxNumber, pharmacyNumber and consent decision as a JSON request body.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRefillConsentRequest(
    val rxNumber: String,
    val pharmacyNumber: String,
    val consentDecision: EnrollmentConsentDecision
)
