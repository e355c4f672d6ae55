/*
 * Defines the closed set of actions a DraveRio screen can dispatch: navigation and dialog toggles,
 * per-field updates, and validate-add, validate-edit and delete requests. Actions without input
 * are singleton data objects, while actions that carry input are data classes, so two actions with
 * equal payloads compare equal.
 */
package com.fentero.patient.ui.payments.draverio

import com.fentero.core.data.local.profile.Member
import app.result.Option
import com.fentero.core.data.local.savingscards.DraveRio

/**
 * Because the interface is sealed, every exhaustive when over these actions must be updated
 * whenever a subtype is added.
 */
sealed interface DraveRioAction {
    data object RetrieveDrugList : DraveRioAction
    data object HandleBackPress : DraveRioAction
    data object NavigateBack : DraveRioAction
    data object DismissDialogs : DraveRioAction
    data object ShowDeleteDraveRioDialog : DraveRioAction
    data object ShowGenericError : DraveRioAction
    data class SelectDrug(val drug: String) : DraveRioAction
    data class SelectMember(val member: Member) : DraveRioAction
    /**
     * Each field update carries only the one new raw value, and these classes do no validation
     * themselves.
     */
    data class UpdateRxBin(
        val rxBin: String,
    ) : DraveRioAction
    data class UpdateRxPcn(
        val rxPcn: String,
    ) : DraveRioAction
    data class UpdateGroup(
        val group: String,
    ) : DraveRioAction
    data class UpdateManufacturerId(
        val manufacturerId: String,
    ) : DraveRioAction
    data class UpdateMedicalBenefitAttestation(
        val medicalBenefitsAttestationChecked: Boolean,
    ) : DraveRioAction
    data class UpdateGroupAndIdAttestation(
        val groupAndIdAttestationChecked: Boolean,
    ) : DraveRioAction
    /**
     * Member and drugName are wrapped in two Option layers and the other fields in one, so
     * consumers must unwrap them to different depths.
     */
    data class ValidateAndAddDraveRio(
        val member: Option<Option<Member>>,
        val drugName: Option<Option<String>>,
        val rxBin: Option<String>,
        val rxPcn: Option<String>,
        val rxGroupId: Option<String>,
        val manufacturerId: Option<String>,
        val medicalBenefitAttestation: Option<Boolean>,
        val groupAndIdAttestation: Option<Boolean>,
    ) : DraveRioAction
    /**
     * Carries the same fields as ValidateAndAddDraveRio plus id, so a change to either field
     * list needs matching handling in both.
     */
    data class ValidateAndEditDraveRio(
        val id: String,
        val member: Option<Option<Member>>,
        val drugName: Option<Option<String>>,
        val rxBin: Option<String>,
        val rxPcn: Option<String>,
        val rxGroupId: Option<String>,
        val manufacturerId: Option<String>,
        val medicalBenefitAttestation: Option<Boolean>,
        val groupAndIdAttestation: Option<Boolean>,
    ) : DraveRioAction
    /**
     * The target is optional, so this action can be sent with an empty Option.
     */
    data class DeleteDraveRio(
        val draveRio: Option<DraveRio>,
    ) : DraveRioAction
}
