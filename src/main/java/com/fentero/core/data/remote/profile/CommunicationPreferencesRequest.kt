/*
 * Carries the member's communication choices sent to the server, each optional and null by
 * default. The Json annotations map each Kotlin property to its wire key, so renaming a property
 * leaves the JSON unchanged.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first three properties are val and the last six are var, so those six channels can be
 * changed on an instance after construction.
 */
@JsonClass(generateAdapter = true)
data class CommunicationPreferencesRequest(
    @field:Json(name = "orderPrescriptionCommunicationsChannel")
    val preferredCommunicationChannel: String? = null,
    @field:Json(name = "phiAuthorizationIndicator")
    val healthDataPrivacyPreference: String? = null,
    @field:Json(name = "autoRefill")
    val autoRefillApprovalPreference: String? = null,
    @field:Json(name = "prescriptionInstructionsCommunicationsChannel")
    var literaturePackChannel: String? = null,
    @field:Json(name = "anocCommunicationsChannel")
    var annualNoticeOfChangeChannel: String? = null,
    @field:Json(name = "prideVanEmailCommunicationOptIn")
    var coverageReviewChannel: String? = null,
    @field:Json(name = "writtenCommunicationsLanguage")
    var printedCommunicationsLanguagePreference: String? = null,
    @field:Json(name = "eobCommunicationsChannel")
    var explanationOfBenefitsChannel: String? = null,
    @field:Json(name = "m3pCommunicationChannel")
    var medicarePlanChannel: String? = null,
)
