/*
 * Result type for checking the form's fields: either one ValidData holding every checked value, or
 * field errors grouped by field under sealed sub-interfaces, so a consumer can match a whole field
 * with one branch. DraveRioValidator produces every case except BinInvalid and PcnInvalid, which
 * come from fromIssue mapping a server issue by path.
 */
package com.fentero.patient.ui.payments.draverio

import com.fentero.core.data.local.profile.Member
import com.fentero.core.network.data.remote.savingscards.DraveRioValidationIssue

sealed interface DraveRioValidation {
    companion object {
        fun fromIssue(draveRioValidationIssue: DraveRioValidationIssue): DraveRioValidation? {
            // Maps a server issue to a field error by its path. BinInvalid and PcnInvalid come
            // only from here and are never produced by DraveRioValidator. Any other path
            // returns null and gives no UI error.
            return when(draveRioValidationIssue.path) {
                "rxPcn" -> PcnError.PcnInvalid
                "rxBin" -> BinError.BinInvalid
                else -> {
                    null
                }
            }
        }
    }
    /**
     * Added only when the validator found no error and every input was present; it carries the
     * unwrapped values, with the member already taken out of its Option.
     */
    data class ValidData(
        val selectedDrug: String,
        val selectedMember: Member,
        val bin: String,
        val pcn: String,
        val groupId: String,
        val manufacturerId: String,
        val medicalBenefitAttestation: Boolean,
        val groupAndIdAttestation: Boolean
    ): DraveRioValidation

    sealed interface MemberError: DraveRioValidation {
        data object MemberRequired: MemberError
    }

    sealed interface MedicationError: DraveRioValidation {
        data object MedicationRequired: MedicationError
    }

    sealed interface BinError: DraveRioValidation {
        data object BinRequired : BinError
        data object BinTooLong: BinError
        data object BinInvalid : BinError
    }

    sealed interface AttestationError : DraveRioValidation {
        data object MedicalBenefitAttestationRequired : AttestationError
        data object GroupAndIdAttestationRequired : AttestationError
    }

    sealed interface GroupError : DraveRioValidation {
        data object GroupRequired : GroupError
    }

    sealed interface ManufacturerError : DraveRioValidation {
        data object ManufacturerIdRequired : ManufacturerError
    }

    /**
     * Emptiness, length and character checks run independently, so one PCN can yield several of
     * these at once, e.g. "" gives only PcnRequired but "AB-CD" gives PcnTooLong and
     * PcnIllegalCharacters.
     */
    sealed interface PcnError : DraveRioValidation {
        data object PcnRequired : PcnError
        data object PcnTooLong : PcnError
        data object PcnIllegalCharacters : PcnError
        data object PcnInvalid : PcnError
    }
}
