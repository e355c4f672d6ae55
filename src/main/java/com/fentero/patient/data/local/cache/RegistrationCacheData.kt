package com.fentero.patient.data.local.cache

import com.fentero.patient.data.local.auth.AuthResponse
import com.fentero.core.data.remote.registration.ValidationOption
import java.time.LocalDate

/**
 * This data class holds some information gathered for the user during registration.
 */
data class RegistrationCacheData(
    val emailAddress: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: LocalDate? = null,
    val memberId: String? = null,
    val primeMemberId: String? = null,
    val zipCode: String? = null,
    val ssn: String? = null,
    val rxNumber: String? = null,
    val isTricareMember: Boolean? = null,
    val isOhiCovered: Boolean? = null,
    val dodSponsorId: String? = null,
    val dodFamilyMemberId: String? = null,
    val analyticsBenefitTypeString: String? = null,
    val firstNameInRecord: String? = null,
    val authAlertCodes: List<AuthResponse.AlertCode>? = null,
    private val validationOptions: List<ValidationOption>? = null
) {

    /**
     * Validation options sorted by position; null if validationOptions wasn't retrieved
     */
    fun getValidationOptions(): List<ValidationOption>? {
        // Returns a new sorted copy and leaves the stored list order as it was. The sort is
        // stable, so options with equal positions keep their retrieved order.
        return validationOptions?.sortedBy { validationOption ->
            validationOption.position
        }
    }

    /**
     * @throws IllegalArgumentException if this check is used when the validation options wasn't retrieved
     */
    fun checkIfMemberDod(): Boolean {
        // A null list means the options were never retrieved, so this throws. An empty list just
        // returns false.
        return validationOptions?.contains(ValidationOption.DOD_DBN)
                ?: throw IllegalArgumentException(
                    "This check can be used only after the validation options were retrieved in the registration flow."
                )
    }
}
