/*
 * Holds the user profile payload, which Moshi parses into one immutable object along with nested
 * member, preference, feature-flag and address responses. The @Json annotations map wire keys such
 * as redLight or medD onto Kotlin names, so renaming a property alone does not change the expected
 * key.
 */
package com.fentero.core.data.remote.profile

import com.fentero.core.data.remote.address.StandardAddressResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails when any non-nullable property is missing or null, so only the
 * nullable fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class ProfileResponse(
    val membershipId: String,
    val groupId: String,
    val loggedInPersonNumber: String,
    val loggedInPersonResourceId: String?,
    val email: String?,
    @Json(name = "autoRefill")
    val autoRefillIndicator: AutoRefillIndicatorResponse,
    @Json(name = "redLight")
    val isRedLight: Boolean,
    val coBrandUrl: String?,
    @Json(name = "dod")
    val isDOD: Boolean,
    val dodGroup: String?,
    @Json(name = "activeDuty")
    val isActiveDuty: Boolean,
    val carrierId: String,
    val customerServicePhoneNumber: String?,
    @Json(name = "smartShare")
    val isSmartShareRebateParticipant: Boolean,
    @Json(name = "multipleCoverage")
    val hasMultipleCoverage: Boolean,
    val membershipType: MembershipType,
    val eppAllowed: Boolean,
    val members: List<MemberResponse>,
    val featureFlags: ProfileFeatureFlagsResponse,
    val eligibilityAddress: StandardAddressResponse?,
    val loggedInPersonPreferences: PersonPreferences,
    @Json(name = "medD")
    val isMedDUser: Boolean,
    @Json(name = "medicaid")
    val isMedicaidUser: Boolean,
    val clientOrgId: String?,
    val coBrandCode: String?,
    @Json(name = "cmsContractId")
    val medDContractId: String?,
    val contractNumber: String?,
    val iraEligible: Boolean
) {
    /**
     * Matched by exact constant name; any other string fails the whole profile parse.
     */
    enum class MembershipType {
        INTEGRATED,
        MAIL,
        RETAIL
    }
}
