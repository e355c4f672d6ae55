/*
 * Checks the form's inputs and returns every field error found, or a single ValidData when there
 * are none. Each field arrives as an Option; None means the field has no value yet and is skipped,
 * so it neither errors nor counts as valid. Drug and member are nested Options: an outer None
 * skips the check, while Some(None) means an empty selection and yields a Required error. validate
 * runs each check helper against one shared list in fixed order, so errors come out as drug,
 * member, bin, pcn, group, manufacturer, then the two attestations.
 */
package com.fentero.patient.ui.payments.draverio

import com.fentero.core.data.local.profile.Member
import app.result.Option
import app.result.Some
import app.result.isNone
import app.result.isSome

object DraveRioValidator {
    /**
     * The result is a non-empty error list, a list holding only ValidData, or an empty list when
     * no check failed but some input was still None.
     */
    fun validate(
        selectedDrugMaybe: Option<Option<String>>,
        selectedMemberMaybe: Option<Option<Member>>,
        binMaybe: Option<String>,
        pcnMaybe: Option<String>,
        groupIdMaybe: Option<String>,
        manufacturerIdMaybe: Option<String>,
        medicalBenefitAttestationMaybe: Option<Boolean>,
        groupAndIdAttestationMaybe: Option<Boolean>
    ): List<DraveRioValidation> {
        return buildList<DraveRioValidation> {
            checkDrug(this, selectedDrugMaybe)
            checkMember(this, selectedMemberMaybe)
            checkBin(this, binMaybe)
            checkPcn(this, pcnMaybe)
            checkGroupId(this, groupIdMaybe)
            checkManufacturerId(this, manufacturerIdMaybe)
            checkMedicalBenefitAttestation(this, medicalBenefitAttestationMaybe)
            checkGroupAndIdAttestation(this, groupAndIdAttestationMaybe)
            // isEmpty() comes first because the same list holds the errors added above; ValidData
            // is added only when no check failed and every outer and inner Option is Some, e.g. an
            // untouched bin (None) leaves the list empty.
            if (
                isEmpty() &&
                selectedDrugMaybe.isSome() &&
                selectedDrugMaybe.value.isSome() &&
                selectedMemberMaybe.isSome() &&
                selectedMemberMaybe.value.isSome() &&
                binMaybe.isSome() &&
                pcnMaybe.isSome() &&
                groupIdMaybe.isSome() &&
                manufacturerIdMaybe.isSome() &&
                medicalBenefitAttestationMaybe.isSome() &&
                groupAndIdAttestationMaybe.isSome()
            ) {
                val validData = DraveRioValidation.ValidData(
                    // we can do casts here because all stuff can be safely cast by this point
                    selectedDrug = (selectedDrugMaybe.value as Some<String>).value,
                    selectedMember = (selectedMemberMaybe.value as Some<Member>).value,
                    bin = binMaybe.value,
                    pcn = pcnMaybe.value,
                    groupId = groupIdMaybe.value,
                    manufacturerId = manufacturerIdMaybe.value,
                    medicalBenefitAttestation = medicalBenefitAttestationMaybe.value,
                    groupAndIdAttestation = groupAndIdAttestationMaybe.value,
                )
                add(validData)
            }
        }
    }

    /**
     * Empty and too long are separate ifs, but a bin of length 0 can't also exceed 6, so at most
     * one error comes from here, e.g. "1234567" gives only BinTooLong.
     */
    fun checkBin(errors: MutableList<DraveRioValidation>, binMaybe: Option<String>) {
        val bin = (binMaybe as? Some<String>)?.value
        if (bin != null) {
            if (bin.isEmpty()) {
                errors.add(DraveRioValidation.BinError.BinRequired)
            }
            if (bin.length > 6) {
                errors.add(DraveRioValidation.BinError.BinTooLong)
            }
        }
    }

    /**
     * Only Some(None) is an error; None at the outer level means no selection has been made and is
     * left unchecked.
     */
    fun checkDrug(errors: MutableList<DraveRioValidation>, selectedDrugMaybe: Option<Option<String>>) {
        val selectedDrug = (selectedDrugMaybe as? Some<Option<String>>)?.value
        if (selectedDrug != null && selectedDrug.isNone()) {
            errors.add(DraveRioValidation.MedicationError.MedicationRequired)
        }
    }

    fun checkGroupAndIdAttestation(
        errors: MutableList<DraveRioValidation>,
        groupAndIdAttestationMaybe: Option<Boolean>
    ) {
        // An attestation errors only when present and false; None, meaning not yet answered, adds
        // nothing.
        val groupAndIdAttestation = groupAndIdAttestationMaybe as? Some<Boolean>
        if (groupAndIdAttestation != null && !groupAndIdAttestation.value) {
            errors.add(DraveRioValidation.AttestationError.GroupAndIdAttestationRequired)
        }
    }

    fun checkGroupId(errors: MutableList<DraveRioValidation>, groupIdMaybe: Option<String>) {
        val groupId = (groupIdMaybe as? Some<String>)?.value
        if (groupId != null && groupId.isEmpty()) {
            errors.add(DraveRioValidation.GroupError.GroupRequired)
        }
    }

    fun checkManufacturerId(
        errors: MutableList<DraveRioValidation>,
        manufacturerIdMaybe: Option<String>
    ) {
        val manufacturerId = (manufacturerIdMaybe as? Some<String>)?.value
        if (manufacturerId != null && manufacturerId.isEmpty()) {
            errors.add(DraveRioValidation.ManufacturerError.ManufacturerIdRequired)
        }
    }

    fun checkMedicalBenefitAttestation(
        errors: MutableList<DraveRioValidation>,
        medicalBenefitAttestationMaybe: Option<Boolean>
    ) {
        val medicalBenefitAttestation = medicalBenefitAttestationMaybe as? Some<Boolean>
        if (medicalBenefitAttestation != null && !medicalBenefitAttestation.value) {
            errors.add(DraveRioValidation.AttestationError.MedicalBenefitAttestationRequired)
        }
    }

    fun checkMember(errors: MutableList<DraveRioValidation>, selectedMemberMaybe: Option<Option<Member>>) {
        val selectedMember = (selectedMemberMaybe as? Some<Option<Member>>)?.value
        if (selectedMember != null && selectedMember.isNone()) {
            errors.add(DraveRioValidation.MemberError.MemberRequired)
        }
    }

    /**
     * Unlike the bin, the PCN also rejects any character that isn't a letter or digit, using
     * Char.isLetterOrDigit, which also accepts non-ASCII letters and digits.
     */
    fun checkPcn(errors: MutableList<DraveRioValidation>, pcnMaybe: Option<String>) {
        val pcn = (pcnMaybe as? Some<String>)?.value
        if (pcn != null) {
            if (pcn.isEmpty()) {
                errors.add(DraveRioValidation.PcnError.PcnRequired)
            }
            if (pcn.length > 4) {
                errors.add(DraveRioValidation.PcnError.PcnTooLong)
            }
            if (
                pcn.any { char ->
                    !char.isLetterOrDigit()
                }
            ) {
                errors.add(DraveRioValidation.PcnError.PcnIllegalCharacters)
            }
        }
    }
}
