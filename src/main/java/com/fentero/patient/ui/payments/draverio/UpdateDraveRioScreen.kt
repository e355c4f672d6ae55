/*
 * Renders the form for adding or editing a DraveRio card as a scrollable Compose column, driven
 * entirely by an UpdateDraveRioState. Every user action goes back through a single onIntent
 * callback as a DraveRioAction. UpdateDraveRioScreen is the entry point: it first draws whichever
 * dialog viewState.dialog names, then the subtitle, the details section, the attestation switches
 * and a Save button, with SectionDivider between the blocks. None of these composables changes the
 * state itself; field edits, selections, dialog dismissals and the save request all go out as
 * actions, and the form redraws when a new viewState arrives. Validation results arrive as lists
 * in the state and are filtered by error type, so each field shows only its own message.
 */
package com.fentero.patient.ui.payments.draverio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.result.None
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.savingscards.DraveRio
import app.result.getOrDefault
import app.ui.theme.LocalAppDimens
import app.ui.password.StaticLabelTextField
import app.ui.password.NumbersFilter
import app.ui.dialogs.FullScreenWarningDialog
import app.ui.dialogs.GenericErrorDialog
import app.ui.dialogs.PrimaryAlertDialog
import app.ui.dialogs.LoadingDialog
import app.ui.dialogs.NetworkUnavailableDialog
import app.ui.dividers.DividerPrimary
import ui.switches.SwitchRow
import ui.composables.PrimaryDropdownMenu
import buttons.ButtonPrimary
import composables.text.ErrorText
import composables.text.BodyText
import app.draverio.UpdateDraveRioViewState as UpdateDraveRioState
import app.draverio.UpdateDraveRioDialog as DialogState
import com.fentero.patient.ui.payments.draverio.DraveRioValidation.AttestationError
import com.fentero.patient.ui.payments.draverio.DraveRioValidation.BinError
import com.fentero.patient.ui.payments.draverio.DraveRioValidation.GroupError
import com.fentero.patient.ui.payments.draverio.DraveRioValidation.ManufacturerError
import com.fentero.patient.ui.payments.draverio.DraveRioValidation.MedicationError
import com.fentero.patient.ui.payments.draverio.DraveRioValidation.MemberError
import com.fentero.patient.ui.payments.draverio.DraveRioValidation.PcnError
import com.weltenia.medcopharmacy.R

/**
 * Draws the two attestation switches, each followed by its own animated error line. A switch's
 * value comes from the state with false as the fallback, and toggling sends the new Boolean as an
 * update action instead of flipping a local value, so the shown position follows whatever
 * viewState reports.
 */
@Composable
private fun DraveRioAttestations(
    viewState: UpdateDraveRioState,
    onIntent: (DraveRioAction) -> Unit
) {


    // Keeps only the AttestationError entries. Keyed on formValidationState, so the filter reruns
    // only when that list changes; the state holder is never written, so it acts as a cached
    // derived value. An empty validation list hides both error lines.
    val errors by remember(viewState.formValidationState) {
        mutableStateOf(viewState.formValidationState.filterIsInstance<AttestationError>())
    }
    val padding = Modifier.padding(LocalAppDimens.current.contentPadding)


    // An absent value shows the switch as off.
    val checked = viewState.medicalBenefitsAttestationChecked.getOrDefault(false)

    SwitchRow(
        modifier = padding,
        label = stringResource(R.string.savings_card_i_certify_that_switch_text),
        checked = checked,
        onCheckChanged = {
            onIntent(DraveRioAction.UpdateMedicalBenefitAttestation(it))
        }
    )

    // Visible only while the validation list holds MedicalBenefitAttestationRequired. Turning the
    // switch on does not hide it by itself; it goes away only when a new formValidationState
    // without that entry arrives.
    AnimatedVisibility(
        visible = errors.contains(AttestationError.MedicalBenefitAttestationRequired),
        modifier = Modifier.fillMaxWidth()
    ) {
        ErrorText(
            modifier = Modifier
                .padding(start = LocalAppDimens.current.spacing),
            text = stringResource(id = R.string.savings_card_validation_error_medical_benefit_attestation_required)
        )
    }

    // Separates the two switches with the same divider band used between the screen's sections.
    SectionDivider()

    val groupAttestation = viewState.groupAndIdAttestationChecked.getOrDefault(false)

    SwitchRow(
        modifier = padding,
        label = stringResource(R.string.savings_card_group_gpr_and_id_match_switch_text),
        checked = groupAttestation,
        onCheckChanged = {
            onIntent(DraveRioAction.UpdateGroupAndIdAttestation(it))
        },
    )
    // Same pattern as the first switch, matched on GroupAndIdAttestationRequired instead.
    AnimatedVisibility(
        visible = errors.contains(AttestationError.GroupAndIdAttestationRequired),
        modifier = Modifier.fillMaxWidth()
    ) {
        ErrorText(
            modifier = Modifier
                .padding(start = LocalAppDimens.current.spacing),
            text = stringResource(id = R.string.savings_card_validation_error_group_and_id_attestation_required)
        )
    }
}

/**
 * Draws the medication and member choosers plus the BIN, PCN, group and manufacturer ID text
 * fields in one padded column. For each field it picks the first validation error of the matching
 * type. When an error exists it marks the field as in error and maps that error to a string
 * resource; otherwise the supporting text is empty.
 */
@Composable
private fun DraveRioDetailsSection(
    viewState: UpdateDraveRioState,
    onIntent: (DraveRioAction) -> Unit
) {
    // Each of these derived values holds at most one error: if the list has several entries of one
    // type, only the first in list order is shown.
    val drugErrorState by remember(viewState.formValidationState) {
        mutableStateOf(viewState.formValidationState.filterIsInstance<MedicationError>().firstOrNull())
    }
    val memberErrorState by remember(viewState.formValidationState) {
        mutableStateOf(viewState.formValidationState.filterIsInstance<MemberError>().firstOrNull())
    }

    // BIN and PCN errors also come from the text field validation list
    val rxBinErrorValidationState by remember(viewState.formValidationState, viewState.validationErrors) {
        // Form errors come first in the concatenation, so when both lists hold a BinError the form
        // one wins. Keyed on both lists, so a change to either recomputes it. Example: an empty
        // formValidationState and validationErrors holding BinTooLong gives BinTooLong.
        mutableStateOf(
            (viewState.formValidationState + viewState.validationErrors).filterIsInstance<BinError>()
                .firstOrNull()
        )
    }

    // PCN uses the same merge and precedence as BIN.
    val rxPcnErrorState by remember(viewState.formValidationState, viewState.validationErrors) {
        mutableStateOf(
            (viewState.formValidationState + viewState.validationErrors).filterIsInstance<PcnError>()
                .firstOrNull()
        )
    }

    // Group and manufacturer ID errors, like medication and member errors, are read only from
    // formValidationState, so validationErrors never marks these fields.
    val groupErrorState by remember(viewState.formValidationState) {
        mutableStateOf(viewState.formValidationState.filterIsInstance<GroupError>().firstOrNull())
    }


    val manufacturerIdState by remember(viewState.formValidationState) {
        mutableStateOf(viewState.formValidationState.filterIsInstance<ManufacturerError>().firstOrNull())
    }


    Column(
        modifier = Modifier.padding(horizontal = LocalAppDimens.current.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))

        // Only ADD_NEW_CARD lets the user pick a medication. The other two types show the current
        // drug in a disabled text field, so it cannot be changed in those modes.
        when (viewState.screenType) {
            UpdateDraveRioScreenType.ADD_NEW_CARD -> {
                // selectedDrug is unwrapped twice: a missing outer value becomes None, and a
                // missing inner value becomes null, so selectedItem is null when nothing is
                // chosen.
                val selectedDrug = viewState.selectedDrug.getOrDefault(None).getOrDefault(null)
                PrimaryDropdownMenu(
                    modifier = Modifier.fillMaxWidth(),
                    items = viewState.drugList,
                    label = stringResource(R.string.savings_card_target_medication_label),
                    placeholder = stringResource(R.string.common_select),
                    selectedItem = selectedDrug,
                    isError = drugErrorState != null,
                    errorMessage = when (drugErrorState) {
                        is MedicationError.MedicationRequired -> stringResource(R.string.savings_card_validation_error_medication_required)
                        // This when must cover every MedicationError subtype plus null, so adding
                        // a subtype fails to compile until it gets a message here. Null yields an
                        // empty message alongside isError false.
                        null -> ""
                    },
                    onSelect = { onIntent(DraveRioAction.SelectDrug(it)) }
                )
            }

            UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG,
            UpdateDraveRioScreenType.EDIT_CARD -> {
                // Read-only: enabled is false and no onValueChange is passed, so no drug action is
                // sent in these modes. An absent drug shows an empty string.
                StaticLabelTextField(
                    modifier = Modifier.fillMaxWidth(),
                    text = viewState.selectedDrug.getOrDefault(None).getOrDefault(""),
                    labelText = stringResource(R.string.savings_card_target_medication_label),
                    enabled = false
                )

            }
        }


        // The member row appears only when there is more than one member; with zero or one,
        // nothing is drawn here, yet selectedMember is still sent on save.
        if (viewState.members.size > 1) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))
            when (viewState.screenType) {
                UpdateDraveRioScreenType.ADD_NEW_CARD -> {
                    val selectedMember = viewState.selectedMember.getOrDefault(None).getOrDefault(null)
                    // Each member is listed as full name plus birth year in parentheses, so a full
                    // name "A B" with a birth year of 1990 shows as "A B (1990)".
                    PrimaryDropdownMenu(
                        modifier = Modifier.fillMaxWidth(),
                        items = viewState.members,
                        itemText = {
                            "${it.preferredName.fullName} (${it.birthDate.year})"
                        },
                        label = stringResource(R.string.savings_card_member_label),
                        placeholder = stringResource(R.string.common_select),
                        selectedItem = selectedMember,
                        isError = memberErrorState != null,
                        errorMessage = when (memberErrorState) {
                            is MemberError.MemberRequired -> stringResource(R.string.savings_card_validation_error_member_required)
                            null -> ""
                        },
                        onSelect = {
                            onIntent(DraveRioAction.SelectMember(it))
                        }
                    )
                }

                UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG,
                UpdateDraveRioScreenType.EDIT_CARD -> {
                    // Formats the selected member with the same name-and-year text as the
                    // dropdown; when no member is set, the field falls back to an empty string.
                    val selectedMember = viewState.selectedMember.getOrDefault(None)
                        .map { member: Member -> "${member.preferredName.fullName} (${member.birthDate.year})" }
                    StaticLabelTextField(
                        modifier = Modifier.fillMaxWidth(),
                        text = selectedMember.getOrDefault(""),
                        labelText = stringResource(R.string.savings_card_member_label),
                        enabled = false
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))

        // BIN input passes through NumbersFilter and opens a number keyboard. Every edit is sent
        // as UpdateRxBin with the new text, and the field always shows whatever rxBin the state
        // holds.
        StaticLabelTextField(
            modifier = Modifier.fillMaxWidth(),
            text = viewState.rxBin.getOrDefault(""),
            labelText = stringResource(R.string.savings_card_bin_label),
            onValueChange = { onIntent(DraveRioAction.UpdateRxBin(it)) },
            isError = rxBinErrorValidationState != null,
            supportingText = when (rxBinErrorValidationState) {
                // Each of the three BIN errors has its own message; null gives an empty supporting
                // text while isError is false.
                BinError.BinInvalid -> stringResource(R.string.savings_card_validation_error_bin_invalid)
                BinError.BinRequired -> stringResource(R.string.savings_card_validation_error_bin_required)
                BinError.BinTooLong -> stringResource(R.string.savings_card_validation_error_bin_too_long)
                null -> ""
            },
            inputFilter = NumbersFilter,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))

        // PCN has no input filter or numeric keyboard, so any characters can be typed, and
        // PcnIllegalCharacters is left for validation to report.
        StaticLabelTextField(
            modifier = Modifier.fillMaxWidth(),
            text = viewState.rxPcn.getOrDefault(""),
            labelText = stringResource(R.string.savings_card_pcn_label),
            onValueChange = { onIntent(DraveRioAction.UpdateRxPcn(it)) },
            isError = rxPcnErrorState != null,
            supportingText = when (rxPcnErrorState) {
                PcnError.PcnIllegalCharacters -> stringResource(R.string.savings_card_validation_error_pcn_special_character)
                PcnError.PcnInvalid -> stringResource(R.string.savings_card_validation_error_pcn_invalid)
                PcnError.PcnRequired -> stringResource(R.string.savings_card_validation_error_pcn_required)
                PcnError.PcnTooLong -> stringResource(R.string.savings_card_validation_error_pcn_too_long)
                null -> ""
            },
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))

        // Group edits go out as UpdateGroup; its only error is GroupRequired.
        StaticLabelTextField(
            modifier = Modifier.fillMaxWidth(),
            text = viewState.group.getOrDefault(""),
            labelText = stringResource(R.string.savings_card_group_grp_label),
            onValueChange = { onIntent(DraveRioAction.UpdateGroup(it)) },
            isError = groupErrorState != null,
            supportingText = when (groupErrorState) {
                GroupError.GroupRequired -> stringResource(R.string.savings_card_validation_error_group_required)
                null -> ""
            },
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))

        // Manufacturer ID edits go out as UpdateManufacturerId; its only error is
        // ManufacturerIdRequired.
        StaticLabelTextField(
            modifier = Modifier.fillMaxWidth(),
            text = viewState.manufacturerId.getOrDefault(""),
            labelText = stringResource(R.string.savings_card_id_label),
            onValueChange = { onIntent(DraveRioAction.UpdateManufacturerId(it)) },
            isError = manufacturerIdState != null,
            supportingText = when (manufacturerIdState) {
                ManufacturerError.ManufacturerIdRequired ->
                    stringResource(R.string.savings_card_validation_error_manufacturer_id_required)

                null -> ""
            },
        )

        // Adds the same gap below the last field as between the fields.
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacing))

    }
}

/**
 * Draws a band of two dividers around a full-width spacer painted in the theme background colour,
 * one spacing unit tall. It is used between the screen sections and between the two switches.
 */
@Composable
private fun SectionDivider() {
    DividerPrimary()
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalAppDimens.current.spacing)
            .background(MaterialTheme.colorScheme.background)
    )
    DividerPrimary()
}

/**
 * Module-visible entry point. It draws the dialog for viewState.dialog, then the scrollable form,
 * and turns the Save click into a validate-and-add or validate-and-edit action depending on screen
 * type.
 */
@Composable
internal fun UpdateDraveRioScreen(
    viewState: UpdateDraveRioState,
    onIntent: (DraveRioAction) -> Unit
) {

    // Dialogs are emitted before the form, not instead of it, so the form stays composed beneath
    // any dialog; NONE draws nothing. Every dismiss path sends DismissDialogs, and the screen
    // never clears the dialog value itself.
    when (viewState.dialog) {
        DialogState.NONE -> {}
        // LOADING passes no callbacks, so the screen offers no way to close it; it stays until the
        // dialog value changes.
        DialogState.LOADING -> LoadingDialog()

        DialogState.GENERIC_ERROR -> GenericErrorDialog() {
            onIntent(DraveRioAction.DismissDialogs)
        }

        DialogState.NETWORK_UNAVAILABLE ->
            NetworkUnavailableDialog {
                onIntent(DraveRioAction.DismissDialogs)
            }

        // Confirming sends DeleteDraveRio with the still-wrapped currentDraveRio, unlike the edit
        // path below, which extracts the id.
        DialogState.DELETE_SAVINGS_CARD -> {
            PrimaryAlertDialog(
                title = stringResource(R.string.savings_card_delete_card_dialog_title),
                message = stringResource(R.string.savings_card_delete_card_dialog_message),
                positiveButtonText = stringResource(R.string.common_delete),
                positiveButtonClickListener = { onIntent(DraveRioAction.DeleteDraveRio(viewState.currentDraveRio)) },
                dismissButtonText = stringResource(R.string.common_cancel),
                dismissButtonClickListener = { onIntent(DraveRioAction.DismissDialogs) },
                onDismissRequest = { onIntent(DraveRioAction.DismissDialogs) }
            )
        }

        // The positive button here is Go back and sends NavigateBack; cancel and onDismissRequest
        // only close the dialog and keep the form.
        DialogState.DISCARD_CHANGES_ALERT -> {
            PrimaryAlertDialog(
                title = stringResource(R.string.common_discard_dialog_title),
                message = stringResource(R.string.common_discard_dialog_message),
                positiveButtonText = stringResource(R.string.common_go_back),
                positiveButtonClickListener = { onIntent(DraveRioAction.NavigateBack) },
                dismissButtonText = stringResource(R.string.common_cancel),
                dismissButtonClickListener = { onIntent(DraveRioAction.DismissDialogs) },
                onDismissRequest = { onIntent(DraveRioAction.DismissDialogs) }
            )
        }

        // The edit, add and delete failure dialogs share one message and differ only in title,
        // while the duplicate-card dialog has its own message. In all four, both buttons only
        // dismiss.
        DialogState.EDIT_CARD_ERROR -> {
            FullScreenWarningDialog(
                titleText = stringResource(R.string.savings_card_edit_card_error_dialog_title),
                primaryDescriptionText = stringResource(R.string.savings_card_custom_error_dialog_message),
                onPrimaryButtonClick = { onIntent(DraveRioAction.DismissDialogs) },
                onCloseIconClick = { onIntent(DraveRioAction.DismissDialogs) }
            )
        }

        DialogState.ADD_CARD_ERROR -> {
            FullScreenWarningDialog(
                titleText = stringResource(R.string.savings_card_add_card_error_dialog_title),
                primaryDescriptionText = stringResource(R.string.savings_card_custom_error_dialog_message),
                onPrimaryButtonClick = { onIntent(DraveRioAction.DismissDialogs) },
                onCloseIconClick = { onIntent(DraveRioAction.DismissDialogs) }
            )
        }

        DialogState.DELETE_CARD_ERROR -> {
            FullScreenWarningDialog(
                titleText = stringResource(R.string.savings_card_delete_card_error_dialog_title),
                primaryDescriptionText = stringResource(R.string.savings_card_custom_error_dialog_message),
                onPrimaryButtonClick = { onIntent(DraveRioAction.DismissDialogs) },
                onCloseIconClick = { onIntent(DraveRioAction.DismissDialogs) }
            )
        }

        DialogState.DUPLICATE_CARD_ERROR -> {
            FullScreenWarningDialog(
                titleText = stringResource(R.string.savings_card_duplicate_card_error_dialog_title),
                primaryDescriptionText = stringResource(R.string.savings_card_duplicate_card_error_dialog_message),
                onPrimaryButtonClick = { onIntent(DraveRioAction.DismissDialogs) },
                onCloseIconClick = { onIntent(DraveRioAction.DismissDialogs) }
            )
        }
    }

    // The scroll state is remembered here, so the scroll position survives recompositions of this
    // screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BodyText(
            text = stringResource(R.string.savings_card_add_card_sub_title),
            modifier = Modifier.padding(LocalAppDimens.current.contentPadding),
        )

        DraveRioDetailsSection(
            viewState = viewState,
            onIntent = onIntent
        )

        SectionDivider()

        DraveRioAttestations(
            viewState = viewState,
            onIntent = onIntent
        )

        SectionDivider()

        // Save sends the still-wrapped state values rather than unwrapped strings, so
        // required-field and format checks happen in whatever handles the action. Their results
        // return through formValidationState and validationErrors.
        ButtonPrimary(
            text = stringResource(id = R.string.common_save),
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.contentPadding),
            onClick = {
                when (viewState.screenType) {
                    // Both add types share one action; the fixed-drug variant differs only in how
                    // the form above is drawn.
                    UpdateDraveRioScreenType.ADD_NEW_CARD,
                    UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG ->
                        onIntent(
                            DraveRioAction.ValidateAndAddDraveRio(
                                member = viewState.selectedMember,
                                drugName = viewState.selectedDrug,
                                rxBin = viewState.rxBin,
                                rxPcn = viewState.rxPcn,
                                rxGroupId = viewState.group,
                                manufacturerId = viewState.manufacturerId,
                                medicalBenefitAttestation = viewState.medicalBenefitsAttestationChecked,
                                groupAndIdAttestation = viewState.groupAndIdAttestationChecked

                            )
                        )

                    // Editing adds the card id. With a current card whose id is "abc", the action
                    // carries "abc"; with no current card, it carries an empty string instead of
                    // failing here.
                    UpdateDraveRioScreenType.EDIT_CARD ->
                        onIntent(
                            DraveRioAction.ValidateAndEditDraveRio(
                                id = viewState.currentDraveRio.map { card: DraveRio -> card.id }.getOrDefault(""),
                                member = viewState.selectedMember,
                                drugName = viewState.selectedDrug,
                                rxBin = viewState.rxBin,
                                rxPcn = viewState.rxPcn,
                                rxGroupId = viewState.group,
                                manufacturerId = viewState.manufacturerId,
                                medicalBenefitAttestation = viewState.medicalBenefitsAttestationChecked,
                                groupAndIdAttestation = viewState.groupAndIdAttestationChecked
                            )
                        )
                }
            }
        )

        // bottomSpacing leaves room under the Save button at the end of the scroll.
        Spacer(modifier = Modifier.height(LocalAppDimens.current.bottomSpacing))


    }
}
