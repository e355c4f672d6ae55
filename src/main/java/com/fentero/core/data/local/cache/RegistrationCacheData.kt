package com.fentero.core.data.local.cache

import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.registration.DesignatedSexAtBirth
import com.fentero.core.data.remote.registration.ValidationOption
import java.time.LocalDate

/**
 * Member registration data cache.
 *
 * This DTO:
 * 1. caches the data added by the member throughout a registration journey.
 *
 * @property emailAddress                   Member email address.
 * @property firstName                      Member first name.
 * @property lastName                       Member last name.
 * @property dateOfBirth                    Member date of birth.
 * @property designatedSexAtBirth           Member designated sex at birth.
 * @property memberId                       Member ID.
 * @property primeMemberId                  Member prime ID.
 * @property streetAddress                  Member street address.
 * @property city                           Member city.
 * @property unitedStatesTerritory          Member United States territory.
 * @property zipCode                        Member zip code.
 * @property ssn                            Member social security number.
 * @property rxNumber                       Member prescription number.
 * @property isTricareMember                "Is Tricare member" flag.
 * @property isOhiCovered                   "Is OHI covered" flag.
 * @property dodSponsorId                   Sponsor ID.
 * @property dodFamilyMemberId              Family member ID.
 * @property analyticsBenefitTypeString     Benefit type string for analytics data.
 * @property validationOptions              List of the member's health benefit plan validation options.
 */
data class RegistrationCacheData(
    val emailAddress: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: LocalDate? = null,
    val designatedSexAtBirth: DesignatedSexAtBirth? = null,
    val memberId: String? = null,
    val primeMemberId: String? = null,
    val streetAddress: String? = null,
    val city: String? = null,
    val unitedStatesTerritory: UnitedStatesTerritory? = null,
    val zipCode: String? = null,
    val ssn: String? = null,
    val rxNumber: String? = null,
    val isTricareMember: Boolean? = null,
    val isOhiCovered: Boolean? = null,
    val dodSponsorId: String? = null,
    val dodFamilyMemberId: String? = null,
    val analyticsBenefitTypeString: String? = null,
    val firstNameInRecord: String? = null,
    val retryCount: Int = 0,
    val authAlertCodes: List<AuthResponse.AlertCode>? = null,
    private val validationOptions: List<ValidationOption>? = null,
) {
    /**
     * List of the member's health benefit plan validation options.
     *
     * @return  Sorted list.
     */
    fun getValidationOptions(): List<ValidationOption>? =
        validationOptions
            ?.sortedBy { it.position }

    /**
     * Whether the member is DoD (Department of Defense) or not.
     *
     * @throws IllegalArgumentException if the validation options were not retrieved yet.
     */
    fun checkIfMemberDod(): Boolean {
        // Null means the options were never set, which is the default for a new instance, so
        // calling this before then throws. An empty list is treated as retrieved and gives false
        // rather than throwing.
        val options = validationOptions
            ?: throw IllegalArgumentException("This check can be used only after the validation options were retrieved in the registration flow.")

        // This reads the private unsorted list instead of the sorted getter, since a membership
        // check does not depend on order and avoids copying the list to sort it. Duplicates of
        // DOD_DBN change nothing; one match is enough for true.
        return options.contains(ValidationOption.DOD_DBN)
    }
}
