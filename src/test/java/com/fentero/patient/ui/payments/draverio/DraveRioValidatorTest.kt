/*
 * Checks DraveRioValidator.validate, which takes each form field as an Option and returns a list:
 * one ValidData when every field passes, the errors found otherwise, and nothing when an untouched
 * field leaves the form incomplete. None marks a field not yet touched and adds no error, and Some
 * with an empty value marks a touched but empty one; the drug and member fields are nested
 * Options, so Some(None) means touched with nothing selected. The validate helper fills every
 * field with a passing value, so each test overrides only the fields under test.
 */
package com.fentero.patient.ui.payments.draverio

import app.result.None
import app.result.Option
import app.result.Some
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class DraveRioValidatorTest {

    private val member = Member(PersonName("Ann", "Lee"), PersonName("Ann", "Lee"), "P1",
        LocalDate.of(1980, 1, 1), newRxEligible = true, priceAMedicationEligible = true)

    private fun validate(
        drug: Option<Option<String>> = Some(Some("Drug")),
        member: Option<Option<Member>> = Some(Some(this.member)),
        bin: Option<String> = Some("123456"),
        pcn: Option<String> = Some("AB12"),
        group: Option<String> = Some("G1"),
        manufacturer: Option<String> = Some("M1"),
        medical: Option<Boolean> = Some(true),
        groupAndId: Option<Boolean> = Some(true),
    ) = DraveRioValidator.validate(drug, member, bin, pcn, group, manufacturer, medical, groupAndId)

    @Test
    fun completeFormGivesValidData() {
        val result = validate()
        assertEquals(
            listOf(DraveRioValidation.ValidData("Drug", member, "123456", "AB12", "G1", "M1", true, true)),
            result
        )
    }

    @Test
    fun untouchedFieldsGiveNoErrorsAndNoValidData() {
        // With drug and bin untouched and the rest valid, the result holds neither a ValidData nor
        // an error.
        assertTrue(validate(bin = None, drug = None).isEmpty())
    }

    @Test
    fun binAndPcnRules() {
        assertEquals(listOf(DraveRioValidation.BinError.BinRequired), validate(bin = Some("")))
        // A seven-digit BIN is too long, while the six-digit default passes.
        assertEquals(listOf(DraveRioValidation.BinError.BinTooLong), validate(bin = Some("1234567")))
        assertEquals(listOf(DraveRioValidation.PcnError.PcnRequired), validate(pcn = Some("")))
        // AB-12 has five characters, one more than the four-character default that passes, and its
        // hyphen is not allowed, so both errors come back in this order.
        assertEquals(
            listOf(DraveRioValidation.PcnError.PcnTooLong, DraveRioValidation.PcnError.PcnIllegalCharacters),
            validate(pcn = Some("AB-12"))
        )
    }

    @Test
    fun touchedButEmptySelectionsAndDeclinedAttestationsAreErrors() {
        // Errors come in field order: medication, member, group, manufacturer, then the two
        // attestations, with a false attestation counting as declined.
        assertEquals(
            listOf(
                DraveRioValidation.MedicationError.MedicationRequired,
                DraveRioValidation.MemberError.MemberRequired,
                DraveRioValidation.GroupError.GroupRequired,
                DraveRioValidation.ManufacturerError.ManufacturerIdRequired,
                DraveRioValidation.AttestationError.MedicalBenefitAttestationRequired,
                DraveRioValidation.AttestationError.GroupAndIdAttestationRequired,
            ),
            validate(drug = Some(None), member = Some(None), group = Some(""), manufacturer = Some(""),
                medical = Some(false), groupAndId = Some(false))
        )
    }
}
