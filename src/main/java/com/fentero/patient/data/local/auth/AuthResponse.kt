/*
 * Authentication reply carrying an optional profile identifier and an optional list of alert
 * codes, each limited to the two enum values below.
 */
package com.fentero.patient.data.local.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(

        @Json(name = "profileId")
        var profileId: String? = null,

        @Json(name = "alertCodes")
        val alertCodes: List<AlertCode>?
) {
    enum class AlertCode {
        C19_CASH_BENEFIT_ATTESTATION,
        MOBILE_RESTRICTED_COVERAGE
    }
}
