/*
 * Moshi model of one prescription as the remote service returns it, with nested response types for
 * the drug, prescriber, member and status data.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * The generated adapter throws if a non-null property with no default, such as rxNumber or any
 * consent flag, is missing or null; nullable ones become null. The LocalDate fields need a
 * LocalDate adapter on the Moshi instance, while lastFillDate, writtenDate and expirationDate stay
 * raw strings.
 */
@JsonClass(generateAdapter = true)
data class PrescriptionResponse(
    val prescriptionType: PrescriptionTypeResponse,
    val actionable: ActionableInfoResponse?,
    val nonActionable: NonActionableInfoResponse?,
    val rxNumber: String,
    val displayableRxNumber: String?,
    val autoRefillEligible: Boolean,
    val orderDate: LocalDate?,
    val lastFillDate: String?,
    val fillsRemaining: Int,
    val pharmacyNumber: String,
    val pharmacyName: String?,
    val writtenDate: String?,
    val nextRefillDate: LocalDate?,
    val expirationDate: String?,
    val drug: PrescriptionDrugResponse,
    val draveRio: DraveRioStatusResponse,
    val prescriber: PrescriberResponse,
    val member: BasicMemberDetailsResponse,
    val opportunity: OpportunityResponse?,
    val autoRefillDateChangeable: Boolean,

    val dodRenewalConsentRequired: Boolean,
    val dodRefillConsentRequired: Boolean,
    val stateConsentRequiredToContinueRenewal: Boolean,
    val stateConsentRequiredToContinueRefill: Boolean,
    val stateConsentRequiredToStartRenewal: Boolean,
    val stateConsentRequiredToStartRefill: Boolean,

)
