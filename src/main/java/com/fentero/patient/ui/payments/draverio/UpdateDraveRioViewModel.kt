/*
 * Runs the screen that adds, edits or deletes a DraveRio card for a profile member. It builds the
 * form state from saved instance state, the constructor arguments and the profile repository,
 * keeps it in a StateStore, and exposes it as a StateFlow. The UI sends DraveRioAction intents to
 * onIntent, which routes each one to a field setter, a dialog change, or an add, edit or delete
 * call on PaymentMethodRepository. Every setter saves its value to SavedStateHandle and
 * revalidates the whole form. Submitting fills untouched fields with empty values, validates them,
 * and calls the repository only when validation yields ValidData. All state changes go through
 * updateState, which queues each reducer as its own coroutine, so a call made inside a reducer
 * takes effect in a later update.
 */
package com.fentero.patient.ui.payments.draverio

import app.draverio.DraveRioViewStateValidator
import app.draverio.UpdateDraveRioDialog
import app.draverio.UpdateDraveRioViewState as UpdateDraveRioState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.core.network.data.remote.savingscards.DraveRioErrorResponse
import app.payment.savingscards.PaymentMethodRepository
import app.analytics.EsiAnalyticsTracker
import app.prescription2.PrescriptionManager
import app.logging.Logger
import app.common.StateHandleViewModelFactory
import app.common.UIEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import store.StateStore
import store.StateStoreImpl
import app.profile2.ProfileRepository
import app.result.CryptoResultFactory
import app.result.Err
import app.result.Serializer as ErrorSerializer
import app.result.None
import app.result.Ok
import app.result.Option
import app.result.Some
import app.result.isSome
import app.result.toOption
import app.core.error.ApiError
import app.core.error.CallResult

/**
 * Every collaborator comes in through the constructor, and the nested factory supplies all of them
 * except the SavedStateHandle. When draveRio is given, it seeds currentDraveRio and the form
 * fields. cardName is read only by filterCards, and only on the fixed-name screen.
 */
class UpdateDraveRioViewModel(
    private val paymentMethodRepository: PaymentMethodRepository,
    private val prescriptionRepository: PrescriptionManager,
    private val errorSerializer: ErrorSerializer,
    profileRepository: ProfileRepository,
    screenType: UpdateDraveRioScreenType,
    private val draveRio: DraveRio?,
    private val cardName: String?,
    private val member: Member?,
    private val stateHandle: SavedStateHandle,
    private val esiAnalyticsTracker: EsiAnalyticsTracker,
) : ViewModel() {

    /**
     * Holds the single mutable copy of the screen state; in this class only updateState writes to
     * it.
     */
    private val stateStore: StateStore<UpdateDraveRioState>

    /**
     * Read-only view for the UI. It is seeded with stateStore.value, so state.value can be read
     * before anyone subscribes; onBackPressed and the success handlers rely on this.
     */
    val state: StateFlow<UpdateDraveRioState>

    /**
     * Keys under which each setter stores its field in SavedStateHandle. Init reads them first, so
     * a restored screen shows the user's edits rather than the card's stored values.
     */
    companion object {
        private const val SELECTED_MEMBER_KEY = "SELECTED_MEMBER_KEY"
        private const val SELECTED_DRUG_KEY = "SELECTED_DRUG_KEY"
        private const val RXBIN_KEY = "RXBIN_KEY"
        private const val RXPCN_KEY = "RXPCN_KEY"
        private const val GROUP_KEY = "GROUP_KEY"
        private const val MANUFACTURER_ID_KEY = "MANUFACTURER_ID_KEY"
        private const val MEDICAL_BENEFITS_ATTESTATION_KEY = "MEDICAL_BENEFITS_ATTESTATION_KEY"
        private const val GROUP_AND_ID_ATTESTATION_KEY = "GROUP_AND_ID_ATTESTATION_KEY"
    }

    /**
     * Each field gets its first value by a fixed order of precedence: saved handle first, then
     * constructor arguments, then profile data.
     */
    init {
        val currentCard = draveRio.toOption()
        val members = profileRepository.getMembers()
        // Outer None means no member has been chosen yet; Some wraps the choice. Precedence runs
        // from the saved handle, to the member argument, to the profile member whose personNumber
        // matches the card's member. Last comes the logged-in member, but only when the profile
        // holds exactly one member. With two or more members and no card or argument, the field
        // starts as None.
        val selectedMember: Option<Option<Member>> = if (stateHandle.contains(SELECTED_MEMBER_KEY)) {
            stateHandle.get<Member>(SELECTED_MEMBER_KEY).toOption().toOption()
        } else if (member != null) {
            member.toOption().toOption()
        } else if (draveRio != null) {
            profileRepository.getMembers().firstOrNull { it.personNumber == draveRio.member.personNumber }
                ?.let { it.toOption().toOption() } ?: None
        } else {
            profileRepository.getLoggedInMember()?.takeIf { profileRepository.getMembers().size == 1 }
                ?.let { it.toOption().toOption() } ?: None
        }
        // The drug comes from the saved handle or else from the card's drugName. With neither, it
        // starts as None, and filterCards or the user fills it later.
        val selectedDrug: Option<Option<String>> = if (stateHandle.contains(SELECTED_DRUG_KEY)) {
            stateHandle.get<String>(SELECTED_DRUG_KEY).toOption().toOption()
        } else if (draveRio?.drugName != null) {
            draveRio.drugName.toOption().toOption()
        } else {
            None
        }
        // For the four text fields, a saved value wins over the card's value, and null from both
        // becomes an empty Option. For example, with RXBIN_KEY absent and the card's rxBin set,
        // the form shows the card's rxBin.
        val rxBin = stateHandle.get<String>(RXBIN_KEY) ?: draveRio?.rxBin
        val rxPcn = stateHandle.get<String>(RXPCN_KEY) ?: draveRio?.rxPcn
        val group = stateHandle.get<String>(GROUP_KEY) ?: draveRio?.groupId
        val manufacturerId = stateHandle.get<String>(MANUFACTURER_ID_KEY) ?: draveRio?.manufacturerId
        // Attestations are never prefilled from the card. They stay empty unless the user ticked
        // them before the state was saved.
        val medicalBenefitsAttestationChecked = stateHandle.get<Boolean>(MEDICAL_BENEFITS_ATTESTATION_KEY)
        val groupAndIdAttestationChecked = stateHandle.get<Boolean>(GROUP_AND_ID_ATTESTATION_KEY)

        val initialState = UpdateDraveRioState(
            screenType = screenType,
            currentDraveRio = currentCard,
            selectedDrug = selectedDrug,
            members = members,
            selectedMember = selectedMember,
            rxBin = rxBin.toOption(),
            rxPcn = rxPcn.toOption(),
            group = group.toOption(),
            manufacturerId = manufacturerId.toOption(),
            medicalBenefitsAttestationChecked = medicalBenefitsAttestationChecked.toOption(),
            groupAndIdAttestationChecked = groupAndIdAttestationChecked.toOption()
        )

        stateStore = StateStoreImpl(initialState, viewModelScope)
        // Must come after stateStore is assigned, because stateIn reads both stateStore.flow and
        // stateStore.value.
        state = stateStore.flow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), stateStore.value)

        // Records one screen-open event per ViewModel instance; both add variants count as an add.
        when (screenType) {
            UpdateDraveRioScreenType.ADD_NEW_CARD -> esiAnalyticsTracker.trackAddNewCard()
            UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG -> esiAnalyticsTracker.trackAddNewCard()
            UpdateDraveRioScreenType.EDIT_CARD -> esiAnalyticsTracker.trackEditCard()
        }
    }

    /**
     * Single entry point for UI actions. The two submit actions share one chain: submitCardFields
     * fills and stores the fields, its callback validates them, and only a ValidData result
     * reaches the add or update call. The edit path carries intent.id through to
     * updateCardForMember.
     */
    fun onIntent(intent: DraveRioAction) {
        when (intent) {
            DraveRioAction.RetrieveDrugList -> loadDrugNames()
            DraveRioAction.DismissDialogs -> dismissDialog()
            DraveRioAction.HandleBackPress -> onBackPressed()
            DraveRioAction.NavigateBack -> dismissScreen()
            DraveRioAction.ShowDeleteDraveRioDialog -> confirmDelete()
            DraveRioAction.ShowGenericError -> showGenericError()
            is DraveRioAction.SelectDrug -> setSelectedDrug(intent.drug)
            is DraveRioAction.SelectMember -> setSelectedMember(intent.member)
            is DraveRioAction.UpdateRxBin -> setRxBin(intent.rxBin)
            is DraveRioAction.UpdateRxPcn -> setRxPcn(intent.rxPcn)
            is DraveRioAction.UpdateGroup -> setGroupId(intent.group)
            is DraveRioAction.UpdateManufacturerId -> setManufacturerId(intent.manufacturerId)
            is DraveRioAction.UpdateMedicalBenefitAttestation -> setMedicalBenefitsAttestation(intent.medicalBenefitsAttestationChecked)
            is DraveRioAction.UpdateGroupAndIdAttestation -> setGroupAndIdAttestations(intent.groupAndIdAttestationChecked)
            is DraveRioAction.ValidateAndAddDraveRio -> submitCardFields(
                intent.drugName,
                intent.member,
                intent.rxBin,
                intent.rxPcn,
                intent.rxGroupId,
                intent.manufacturerId,
                intent.medicalBenefitAttestation,
                intent.groupAndIdAttestation
            ) { touchData ->
                validateFields(
                    touchData.selectedDrug,
                    touchData.selectedMember,
                    touchData.rxBin,
                    touchData.rxPcn,
                    touchData.group,
                    touchData.manufacturerId,
                    touchData.medicalBenefitsAttestationChecked,
                    touchData.groupAndIdAttestationChecked
                ) { validData ->
                    addCardForMember(
                        validData.selectedMember,
                        validData.selectedDrug,
                        validData.bin,
                        validData.pcn,
                        validData.groupId,
                        validData.manufacturerId
                    )
                }
            }
            is DraveRioAction.ValidateAndEditDraveRio -> submitCardFields(
                intent.drugName,
                intent.member,
                intent.rxBin,
                intent.rxPcn,
                intent.rxGroupId,
                intent.manufacturerId,
                intent.medicalBenefitAttestation,
                intent.groupAndIdAttestation
            ) { touchData ->
                validateFields(
                    touchData.selectedDrug,
                    touchData.selectedMember,
                    touchData.rxBin,
                    touchData.rxPcn,
                    touchData.group,
                    touchData.manufacturerId,
                    touchData.medicalBenefitsAttestationChecked,
                    touchData.groupAndIdAttestationChecked
                ) { validData ->
                    updateCardForMember(
                        intent.id,
                        validData.selectedMember,
                        validData.selectedDrug,
                        validData.bin,
                        validData.pcn,
                        validData.groupId,
                        validData.manufacturerId
                    )
                }
            }
            is DraveRioAction.DeleteDraveRio -> {
                // The card to delete comes from the action itself, not from currentDraveRio.
                deleteCard(intent.draveRio)
            }
        }
    }

    /**
     * Decides from the current state snapshot. If the validator reports errors, the discard alert
     * opens; otherwise the screen closes at once.
     */
    fun onBackPressed() {
        if (
            DraveRioViewStateValidator.hasValidationErrors(state.value)
        ) {
            showDiscardAlert()
        } else {
            dismissScreen()
        }
    }

    /**
     * Closing is signalled by a navigation event stored in state, not by a direct call to the UI.
     */
    fun dismissScreen() {
        updateState { currentState ->
            currentState.copy(navigationEvent = UIEvent.of(AccountDeletionIntent.NavigateBack))
        }
    }

    /**
     * All dialogs share one field, so setting NONE hides whichever dialog is showing, including
     * LOADING.
     */
    private fun dismissDialog() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.NONE)
        }
    }

    fun showDiscardAlert() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.DISCARD_CHANGES_ALERT)
        }
    }

    fun showEditCardError() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.EDIT_CARD_ERROR)
        }
    }

    private fun showGenericError() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.GENERIC_ERROR)
        }
    }

    /**
     * LOADING is a dialog value like the others, so any later dialog setter replaces it. The
     * network calls below clear it with dismissDialog once the call returns.
     */
    fun showLoading() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.LOADING)
        }
    }

    private fun showNetworkError() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.NETWORK_UNAVAILABLE)
        }
    }

    fun showDeleteCardError() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.DELETE_CARD_ERROR)
        }
    }

    /**
     * Only opens the confirmation dialog; the delete itself runs on the DeleteDraveRio action.
     */
    fun confirmDelete() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.DELETE_SAVINGS_CARD)
        }
    }

    fun showAddCardError() {
        updateState { currentState ->
            currentState.copy(dialog = UpdateDraveRioDialog.ADD_CARD_ERROR)
        }
    }

    /**
     * A null or empty list is treated as a failure, just like a failed call; only a non-empty list
     * reaches filterCards.
     */
    fun loadDrugNames() {
        viewModelScope.launch {
            showLoading()

            // Suspends until the repository answers, and the loading dialog stays up until
            // dismissDialog below.
            val result = paymentMethodRepository.loadDraveRioDrugs()
            dismissDialog()

            when (result) {
                is CallResult.Success,
                -> {
                    if (result.value.isNullOrEmpty()) {
                        showGenericError()
                    } else {
                        filterCards(result.value)
                    }
                }
                else -> {
                    showGenericError()
                }
            }
        }
    }

    /**
     * Always stores the whole list as drugList. On the fixed-name screen, it also picks the first
     * drug whose name occurs in cardName, ignoring case. For example, with the list ["alpha",
     * "beta"] and cardName "Beta Plus Card", the drug is "beta". A null cardName or no match shows
     * the generic error instead.
     */
    fun filterCards(cards: List<String>) {
        updateState { currentState ->
            // A card with a fixed name preselects the drug its name contains
            if (currentState.screenType == UpdateDraveRioScreenType.ADD_NEW_CARD_WITH_FIXED_NAME_AND_DRUG) {
                val matchingDrug = cards.firstOrNull { drug ->
                    cardName?.contains(drug, ignoreCase = true) == true
                }
                if (matchingDrug == null) {
                    // These calls run inside the reducer, but each queues its own update, so the
                    // selection or the error lands after drugList is stored.
                    showGenericError()
                } else {
                    setSelectedDrug(matchingDrug)
                }
            }
            currentState.copy(drugList = cards)
        }
    }

    /**
     * Works like every field setter: it saves the value to the handle for restoration and stores
     * Some(value), so the field counts as touched. It then revalidates the whole form through
     * publishState. An empty string is still stored as Some("").
     */
    fun setGroupId(groupId: String) {
        updateState { currentState ->
            stateHandle[GROUP_KEY] = groupId
            val newState = currentState.copy(group = Some(groupId))
            publishState(newState)
            newState
        }
    }

    fun setGroupAndIdAttestations(checked: Boolean) {
        updateState { currentState ->
            stateHandle[GROUP_AND_ID_ATTESTATION_KEY] = checked
            val newState = currentState.copy(groupAndIdAttestationChecked = Some(checked))
            publishState(newState)
            newState
        }
    }

    fun setManufacturerId(manufacturerId: String) {
        updateState { currentState ->
            stateHandle[MANUFACTURER_ID_KEY] = manufacturerId
            val newState = currentState.copy(manufacturerId = Some(manufacturerId))
            publishState(newState)
            newState
        }
    }

    fun setMedicalBenefitsAttestation(checked: Boolean) {
        updateState { currentState ->
            stateHandle[MEDICAL_BENEFITS_ATTESTATION_KEY] = checked
            val newState = currentState.copy(medicalBenefitsAttestationChecked = Some(checked))
            publishState(newState)
            newState
        }
    }

    /**
     * Also drops any server-side BinError left by a failed add or edit, so the old server message
     * for this field stops showing once the value changes. Server errors for other fields stay.
     */
    fun setRxBin(rxBin: String) {
        updateState { currentState ->
            stateHandle[RXBIN_KEY] = rxBin
            val newState = currentState.copy(
                rxBin = Some(rxBin),
                validationErrors = currentState.validationErrors.filterNot { it is DraveRioValidation.BinError }
            )
            publishState(newState)
            newState
        }
    }

    /**
     * Clears only PcnError from validationErrors, in the same way setRxBin clears BinError.
     */
    fun setRxPcn(rxPcn: String) {
        updateState { currentState ->
            stateHandle[RXPCN_KEY] = rxPcn
            val newState = currentState.copy(
                rxPcn = Some(rxPcn),
                validationErrors = currentState.validationErrors.filterNot { it is DraveRioValidation.PcnError }
            )
            publishState(newState)
            newState
        }
    }

    /**
     * Some(Some(drug)) marks the drug as both touched and chosen, the same nested shape that init
     * builds.
     */
    fun setSelectedDrug(drug: String) {
        updateState { currentState ->
            stateHandle[SELECTED_DRUG_KEY] = drug
            val newState = currentState.copy(selectedDrug = Some(Some(drug)))
            publishState(newState)
            newState
        }
    }

    /**
     * SavedStateHandle accepts only values a Bundle can hold, so this write depends on Member
     * being storable that way.
     */
    fun setSelectedMember(member: Member) {
        updateState { currentState ->
            stateHandle[SELECTED_MEMBER_KEY] = member
            val newState = currentState.copy(selectedMember = Some(Some(member)))
            publishState(newState)
            newState
        }
    }

    /**
     * Sends the card under the member's personNumber. The analytics event is recorded right after
     * the coroutine is launched, before any result arrives, so it counts every attempt, including
     * failed ones.
     */
    fun addCardForMember(
        member: Member,
        drugName: String,
        rxBin: String,
        rxPcn: String,
        rxGroupId: String,
        manufacturerId: String
    ) {
        viewModelScope.launch {
            showLoading()

            val result = paymentMethodRepository.createDraveRio(
                member.personNumber,
                drugName,
                rxBin,
                rxPcn,
                rxGroupId,
                manufacturerId
            )
            // Cleared before branching, so a HandledError, which sets nothing, does not leave the
            // loading dialog on screen.
            dismissDialog()

            when (result) {
                is CallResult.Success,
                -> {
                    onAddCardSuccess()
                }

                is CallResult.ServiceError -> {
                    // Service errors are parsed for per-field issues before any dialog is chosen.
                    onAddCardFailure(result.error)
                }

                is CallResult.HandledError -> {}

                CallResult.NetworkUnavailable -> {
                    showNetworkError()
                }

                // Canceled and Empty both fall back to the add error dialog.
                CallResult.Canceled, CallResult.Empty -> {
                    showAddCardError()
                }
            }
        }

        esiAnalyticsTracker.trackAddCardForMember()
    }

    /**
     * Edits the card with the given id through registerDraveRio. As with add, analytics record
     * every attempt, not only successes.
     */
    fun updateCardForMember(
        id: String,
        member: Member,
        drugName: String,
        rxBin: String,
        rxPcn: String,
        rxGroupId: String,
        manufacturerId: String
    ) {
        viewModelScope.launch {
            showLoading()

            val result = paymentMethodRepository.registerDraveRio(
                id,
                member.personNumber,
                drugName,
                rxBin,
                rxPcn,
                rxGroupId,
                manufacturerId
            )

            dismissDialog()

            when (result) {
                is CallResult.Success -> {
                    // The event carries the drug name as its title. Its message is the member's
                    // preferred first name followed by the birth year in brackets: a name "Sam"
                    // and a 1984 birth date give "Sam (1984)".
                    showIssueDialog(
                        drugName,
                        "${member.preferredName.first} (${member.birthDate.year})"
                    )
                }
                is CallResult.ServiceError -> {
                    onEditCardFailure(result.error)
                }
                is CallResult.HandledError -> {}
                CallResult.NetworkUnavailable -> {
                    showNetworkError()
                }
                CallResult.Canceled, CallResult.Empty -> {
                    showEditCardError()
                }
            }
        }

        esiAnalyticsTracker.trackUpdateCard()
    }

    /**
     * With no card, it shows the delete error without calling the repository or recording
     * analytics. A service error is not parsed here; it shows the delete error, like Canceled and
     * Empty.
     */
    fun deleteCard(card: Option<DraveRio>) {
        if (card.isSome()) {
            val draveRio = card.value
            viewModelScope.launch {
                showLoading()

                // Success of fetchDraveRio for this id is what the screen treats as a completed
                // delete.
                val result = paymentMethodRepository.fetchDraveRio(draveRio.id)

                dismissDialog()

                when (result) {
                    is CallResult.Success -> onDeleteCardSuccess()
                    is CallResult.HandledError -> {}
                    CallResult.NetworkUnavailable -> showNetworkError()
                    CallResult.Canceled, CallResult.Empty, is CallResult.ServiceError -> showDeleteCardError()
                }
            }

            esiAnalyticsTracker.trackDeleteCard()
        } else {
            showDeleteCardError()
        }
    }

    /**
     * Turns untouched fields into empty values so the validator reports them as missing. A None
     * drug or member becomes Some(None), None text becomes Some(""), and a None attestation
     * becomes Some(false). For example, a submit with only rxBin = Some("123") stores "123" and
     * empty values for everything else. onUpdated receives the filled state.
     */
    fun submitCardFields(
        drugName: Option<Option<String>>,
        member: Option<Option<Member>>,
        rxBin: Option<String>,
        rxPcn: Option<String>,
        rxGroupId: Option<String>,
        manufacturerId: Option<String>,
        medicalBenefitAttestation: Option<Boolean>,
        groupAndIdAttestation: Option<Boolean>,
        onUpdated: (UpdateDraveRioState) -> Unit
    ) {
        updateState { oldState ->
            // Untouched fields are submitted as empty values so they get validated too
            val selectedDrug: Option<Option<String>> = when (drugName) {
                is Some -> drugName
                None -> Some(None)
            }
            val selectedMember: Option<Option<Member>> = when (member) {
                is Some -> member
                None -> Some(None)
            }
            val newRxBin: Option<String> = when (rxBin) {
                is Some -> rxBin
                None -> Some("")
            }
            val newRxPcn: Option<String> = when (rxPcn) {
                is Some -> rxPcn
                None -> Some("")
            }
            val newGroup: Option<String> = when (rxGroupId) {
                is Some -> rxGroupId
                None -> Some("")
            }
            val newManufacturerId: Option<String> = when (manufacturerId) {
                is Some -> manufacturerId
                None -> Some("")
            }
            val newMedicalBenefitAttestation: Option<Boolean> = when (medicalBenefitAttestation) {
                is Some -> medicalBenefitAttestation
                None -> Some(false)
            }
            val newGroupAndIdAttestation: Option<Boolean> = when (groupAndIdAttestation) {
                is Some -> groupAndIdAttestation
                None -> Some(false)
            }
            val newState = oldState.copy(
                selectedDrug = selectedDrug,
                selectedMember = selectedMember,
                rxBin = newRxBin,
                rxPcn = newRxPcn,
                group = newGroup,
                manufacturerId = newManufacturerId,
                medicalBenefitsAttestationChecked = newMedicalBenefitAttestation,
                groupAndIdAttestationChecked = newGroupAndIdAttestation
            )
            // The submit paths pass these filled values to validateFields as arguments, so the
            // validation result does not depend on when its queued update runs.
            onUpdated(newState)
            newState
        }
    }

    /**
     * Revalidates with no onValid, so it refreshes formValidationState for live feedback but never
     * submits.
     */
    fun publishState(newState: UpdateDraveRioState) {
        validateFields(
            newState.selectedDrug,
            newState.selectedMember,
            newState.rxBin,
            newState.rxPcn,
            newState.group,
            newState.manufacturerId,
            newState.medicalBenefitsAttestationChecked,
            newState.groupAndIdAttestationChecked
        )
    }

    /**
     * Stores the validator's full result in formValidationState. onValid runs only when the first
     * entry of that result is ValidData; any other first entry leaves the form unsubmitted, with
     * its errors kept in state.
     */
    fun validateFields(
        drugName: Option<Option<String>>,
        member: Option<Option<Member>>,
        rxBin: Option<String>,
        rxPcn: Option<String>,
        rxGroupId: Option<String>,
        manufacturerId: Option<String>,
        medicalBenefitAttestation: Option<Boolean>,
        groupAndIdAttestation: Option<Boolean>,
        onValid: ((DraveRioValidation.ValidData) -> Unit)? = null
    ) {
        updateState { oldState ->
            val newState = oldState.copy(
                formValidationState = DraveRioValidator.validate(
                    drugName,
                    member,
                    rxBin,
                    rxPcn,
                    rxGroupId,
                    manufacturerId,
                    medicalBenefitAttestation,
                    groupAndIdAttestation
                )
            )
            if (onValid != null) {
                (newState.formValidationState.firstOrNull() as? DraveRioValidation.ValidData)?.let { validData ->
                    onValid(validData)
                }
            }
            newState
        }
    }

    /**
     * Forwards the member list to the prescription manager after a successful add, edit or delete.
     */
    fun refreshPrescriptions(members: List<Member>) {
        prescriptionRepository.refreshPrescriptions(members)
    }

    /**
     * Reports a successful edit through the navigation event, not the dialog field.
     */
    fun showIssueDialog(title: String, message: String) {
        updateState { currentState ->
            currentState.copy(navigationEvent = UIEvent.of(AccountDeletionIntent.EditDraveRioSuccess(title, message)))
        }
        // Runs at once, without waiting for the queued navigation update. members is the list
        // loaded in init, and no shown code changes it.
        refreshPrescriptions(state.value.members)
    }

    /**
     * Same pattern as the edit success: a navigation event followed by a prescription refresh.
     */
    fun onAddCardSuccess() {
        updateState { currentState ->
            currentState.copy(navigationEvent = UIEvent.of(AccountDeletionIntent.AddDraveRioSuccess))
        }
        refreshPrescriptions(state.value.members)
    }

    /**
     * Same pattern for a delete that the repository reported as successful.
     */
    fun onDeleteCardSuccess() {
        updateState { currentState ->
            currentState.copy(navigationEvent = UIEvent.of(AccountDeletionIntent.DeleteDraveRioSuccess))
        }
        refreshPrescriptions(state.value.members)
    }

    /**
     * Order of precedence: parsed field issues first, then HTTP 409 as a duplicate card, then the
     * generic add error. A 409 whose body carries validation issues therefore shows field errors,
     * not the duplicate dialog.
     */
    fun onAddCardFailure(error: ApiError) {
        updateState { currentState ->
            val validationErrors = parseErrorResponse(error)
            if (validationErrors.isNotEmpty()) {
                currentState.copy(validationErrors = validationErrors)
            } else if (error.httpStatus == 409) {
                // HTTP 409: the card already exists
                currentState.copy(dialog = UpdateDraveRioDialog.DUPLICATE_CARD_ERROR)
            } else {
                currentState.copy(dialog = UpdateDraveRioDialog.ADD_CARD_ERROR)
            }
        }
    }

    /**
     * Same precedence as onAddCardFailure, except that the fallback dialog is the edit error.
     */
    fun onEditCardFailure(error: ApiError) {
        updateState { currentState ->
            val validationErrors = parseErrorResponse(error)
            if (validationErrors.isNotEmpty()) {
                currentState.copy(validationErrors = validationErrors)
            } else if (error.httpStatus == 409) {
                // HTTP 409: the card already exists
                currentState.copy(dialog = UpdateDraveRioDialog.DUPLICATE_CARD_ERROR)
            } else {
                currentState.copy(dialog = UpdateDraveRioDialog.EDIT_CARD_ERROR)
            }
        }
    }

    /**
     * Each call launches its own coroutine in viewModelScope, so the change applies after this
     * returns, and state.value read right away may still be old. Reducers that call other setters
     * therefore queue further updates rather than nesting them.
     */
    fun updateState(reducer: (UpdateDraveRioState) -> UpdateDraveRioState) {
        viewModelScope.launch {
            stateStore.update { currentState -> reducer(currentState) }
        }
    }

    /**
     * Returns an empty list when the body cannot be read as a DraveRioErrorResponse, and callers
     * take an empty list to mean there are no field errors. A null errorBody is passed as an empty
     * string.
     */
    fun parseErrorResponse(error: ApiError): List<DraveRioValidation> {
        val savingsErrorResponseResult: CryptoResultFactory<Exception, DraveRioErrorResponse> = try {
            Ok(
                errorSerializer.deserialize(
                    error.errorBody ?: "",
                    DraveRioErrorResponse::class.java
                ) as DraveRioErrorResponse
            )
        } catch (e: Exception) {
            // Any exception, including a failed cast, is kept as Err and logged below instead of
            // being rethrown.
            Err(e)
        }
        return when (savingsErrorResponseResult) {
            is Err -> {
                Logger.error(savingsErrorResponseResult.value)
                emptyList()
            }
            is Ok -> {
                // Issues that fromIssue maps to null are dropped, so an unrecognised issue adds no
                // field error.
                savingsErrorResponseResult.value.error.details.additionalInfo.validationIssues.mapNotNull { issue ->
                    DraveRioValidation.fromIssue(issue)
                }
            }
        }
    }

    /**
     * Holds every dependency except the SavedStateHandle, which create receives for each new
     * ViewModel.
     */
    class UpdateDraveRioViewModelFactory(
        private val paymentMethodRepository: PaymentMethodRepository,
        private val prescriptionRepository: PrescriptionManager,
        private val profileRepository: ProfileRepository,
        private val errorSerializer: ErrorSerializer,
        private val screenType: UpdateDraveRioScreenType,
        private val draveRio: DraveRio?,
        private val member: Member?,
        private val cardName: String?,
        private val esiAnalyticsTracker: EsiAnalyticsTracker,
    ) : StateHandleViewModelFactory {

        /**
         * The field order here differs from the constructor's, so the arguments below follow the
         * constructor's positions, not this class's.
         */
        override fun create(stateHandle: SavedStateHandle): UpdateDraveRioViewModel {
            return UpdateDraveRioViewModel(
                paymentMethodRepository,
                prescriptionRepository,
                errorSerializer,
                profileRepository,
                screenType,
                draveRio,
                cardName,
                member,
                stateHandle,
                esiAnalyticsTracker
            )
        }
    }
}
