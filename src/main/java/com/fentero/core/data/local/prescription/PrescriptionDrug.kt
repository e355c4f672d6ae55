/*
 * Holds one prescribed drug as a Parcelable value that can be passed in a Bundle or Intent, built
 * from the remote PrescriptionDrugResponse through from.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcelable
import com.fentero.core.data.remote.prescription.PrescriptionDrugResponse
import kotlinx.parcelize.Parcelize

/**
 * controlledSubstance is nullable and defaults to null, so an unreported value stays distinct from
 * false.
 */
@Parcelize
data class PrescriptionDrug(
    val name: String,
    val ndc: String,
    val strength: String,
    val form: String?,
    val quantity: String,
    val daysSupply: String,
    val isSpecialtyMedication: Boolean = false,
    val controlledSubstance: Boolean? = null,

    ): Parcelable {
    companion object {
        /**
         * Copies fields one-to-one, renaming only specialty to isSpecialtyMedication; quantity and
         * daysSupply stay strings exactly as received, with no parsing.
         */
        fun from(prescriptionDrugResponse: PrescriptionDrugResponse): PrescriptionDrug {
            return PrescriptionDrug(
                name = prescriptionDrugResponse.name,
                ndc = prescriptionDrugResponse.ndc,
                strength = prescriptionDrugResponse.strength,
                form = prescriptionDrugResponse.form,
                quantity = prescriptionDrugResponse.quantity,
                daysSupply = prescriptionDrugResponse.daysSupply,
                isSpecialtyMedication = prescriptionDrugResponse.specialty,
                controlledSubstance = prescriptionDrugResponse.controlledSubstance
            )
        }
    }
}
