/*
 * Backs the screen for editing the logged-in person's preferred first name, last name, pronouns
 * and gender. Starting values come from the SavedStateHandle first and from the stored profile
 * preferences second. Every edit goes through an apply function that rebuilds the view state
 * inside the StateStore and writes the edited field and the save-enabled flag back to the handle,
 * so both survive recreation. Saving builds a request that drops unchanged values and sends it
 * through ProfileRepository. On success it refreshes the profile, and every outcome is reported as
 * a one-shot UIEvent or flag in the state. UI intents enter through onIntent.
 */
package com.fentero.patient.ui.settings.preferredName

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.common.StateHandleViewModelFactory
import app.common.UIEvent
import app.core.error.ApiError
import app.core.error.CallResult
import app.profile2.ProfileRepository
import app.ui.text.normalizeWhitespace
import com.fentero.core.data.local.preferredidentification.UpdatedPersonPreferences
import com.fentero.core.data.local.profile.Profile
import com.fentero.core.data.remote.profile.Gender
import com.fentero.core.data.remote.profile.PersonPreferencesEditable
import com.fentero.core.data.remote.profile.Pronouns
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesRequest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import store.StateStore
import store.StateStoreImpl
import preferredname.PreferredNameEditViewState

class PreferredNameEditViewModel(
    private val profileRepository: ProfileRepository,
    private val analyticsTracker: CheckoutActions,
    private val stateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once at construction and used only for the initial state; hasChanges and
     * buildUpdateRequest read the profile again on every call.
     */
    private val loggedInPreferences = profileRepository.getProfile()?.loggedInPersonPreferences
    private val stateHolder: StateStore<PreferredNameEditViewState>

    init {

        // Each field prefers a value saved in the handle over the profile, so edits made before
        // recreation win; with neither, names become empty strings and pronouns and gender stay
        // null.
        val preferredFirstName = stateHandle.get<String>(
            FIRST_NAME_KEY
        ) ?: loggedInPreferences?.firstName.orEmpty()

        val preferredLastName = stateHandle.get<String>(
            LAST_NAME_KEY
        ) ?: loggedInPreferences?.lastName.orEmpty()

        val selectedPronouns = stateHandle.get<Pronouns>(
            PRONOUNS_KEY
        ) ?: loggedInPreferences?.pronounCode

        val selectedGender = stateHandle.get<Gender>(GENDER_KEY) ?: loggedInPreferences?.genderCode

        // A missing profile, or any editable value other than ALL, yields false.
        val loggedInPreferencesEditable =
            loggedInPreferences?.editable == PersonPreferencesEditable.ALL

        // A fresh screen starts with save off until an edit makes hasChanges return true.
        val saveButtonEnabled = stateHandle.get<Boolean>(SAVE_BUTTON_ENABLED_KEY) ?: false

        val initialState = PreferredNameEditViewState(
            preferredFirstName = preferredFirstName,
            preferredLastName = preferredLastName,
            selectedPronouns = selectedPronouns,
            selectedGender = selectedGender,
            saveButtonEnabled = saveButtonEnabled,
            canEditAll = loggedInPreferencesEditable,
        )

        // stateHolder has to be assigned here before uiState below is initialized, because that
        // initializer reads it and Kotlin runs initializers and init blocks in declaration order.
        stateHolder = StateStoreImpl(initialState, viewModelScope)
    }

    /**
     * Upstream collection runs only while the UI subscribes, and the seed is the store's value at
     * construction.
     */
    val uiState: StateFlow<PreferredNameEditViewState> = stateHolder.flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), stateHolder.value)

    /**
     * Builds the ViewModel with the SavedStateHandle handed in by StateHandleViewModelFactory and
     * passes its two dependencies through unchanged.
     */
    class Factory(
        private val profileRepository: ProfileRepository,
        private val esiAnalyticsTracker: CheckoutActions,
    ) : StateHandleViewModelFactory {
        override fun create(stateHandle: SavedStateHandle): PreferredNameEditViewModel {
            return PreferredNameEditViewModel(
                profileRepository,
                esiAnalyticsTracker,
                stateHandle,
            )
        }
    }

    /**
     * Each on*Changed method launches a coroutine that runs the matching apply function inside the
     * store's update, so the next state is derived from the store's current state.
     */
    fun onFirstNameChanged(firstName: String) {
        viewModelScope.launch { stateHolder.update { applyFirstName(firstName, it) } }
    }

    fun onLastNameChanged(lastName: String) {
        viewModelScope.launch { stateHolder.update { applyLastName(lastName, it) } }
    }

    fun onGenderChanged(gender: Gender) {
        viewModelScope.launch { stateHolder.update { applyGender(gender, it) } }
    }

    fun onPronounsChanged(pronouns: Pronouns) {
        viewModelScope.launch { stateHolder.update { applyPronouns(pronouns, it) } }
    }

    /**
     * Validity is checked for this field only, but saveButtonEnabled is recomputed from all four
     * fields with this one replaced. Example: typing "Sam!" sets isFirstNameValid to false, and
     * because an invalid name doesn't count as a change, save stays off unless another field
     * differs. The edited value and the flag are mirrored into the handle for init to restore.
     */
    private fun applyFirstName(firstName: String, prev: PreferredNameEditViewState): PreferredNameEditViewState {
        val isValid = isValidName(firstName)
        val next = prev.copy(
            preferredFirstName = firstName,
            saveButtonEnabled = hasChanges(firstName, prev.preferredLastName, prev.selectedPronouns, prev.selectedGender),
            isFirstNameValid = isValid,
        )
        stateHandle[FIRST_NAME_KEY] = next.preferredFirstName
        stateHandle[SAVE_BUTTON_ENABLED_KEY] = next.saveButtonEnabled
        return next
    }

    private fun applyLastName(lastName: String, prev: PreferredNameEditViewState): PreferredNameEditViewState {
        val isValid = isValidName(lastName)
        val next = prev.copy(
            preferredLastName = lastName,
            saveButtonEnabled = hasChanges(prev.preferredFirstName, lastName, prev.selectedPronouns, prev.selectedGender),
            isLastNameValid = isValid,
        )
        stateHandle[LAST_NAME_KEY] = next.preferredLastName
        stateHandle[SAVE_BUTTON_ENABLED_KEY] = next.saveButtonEnabled
        return next
    }

    /**
     * Gender and pronoun edits have no validity check; they only update the selection, the save
     * flag and the handle.
     */
    private fun applyGender(gender: Gender, prev: PreferredNameEditViewState): PreferredNameEditViewState {
        val next = prev.copy(
            selectedGender = gender,
            saveButtonEnabled = hasChanges(prev.preferredFirstName, prev.preferredLastName, prev.selectedPronouns, gender),
        )
        stateHandle[GENDER_KEY] = next.selectedGender
        stateHandle[SAVE_BUTTON_ENABLED_KEY] = next.saveButtonEnabled
        return next
    }

    private fun applyPronouns(pronouns: Pronouns, prev: PreferredNameEditViewState): PreferredNameEditViewState {
        val next = prev.copy(
            selectedPronouns = pronouns,
            saveButtonEnabled = hasChanges(prev.preferredFirstName, prev.preferredLastName, pronouns, prev.selectedGender),
        )
        stateHandle[PRONOUNS_KEY] = next.selectedPronouns
        stateHandle[SAVE_BUTTON_ENABLED_KEY] = next.saveButtonEnabled
        return next
    }

    // Unchanged values are sent as null; a blank name falls back to the member's legal name.
    fun buildUpdateRequest(): UpdatePersonPreferencesRequest {
        val currentPrefs = profileRepository.getProfile()?.loggedInPersonPreferences
        // Both defaults come from the first member's legal name, or are empty when the profile,
        // member list or legal name is missing.
        val defaultFirstName = profileRepository.getProfile()?.members?.firstOrNull()?.legalName?.first.orEmpty()
        val defaultLastName = profileRepository.getProfile()?.members?.firstOrNull()?.legalName?.last.orEmpty()
        val currentState = uiState.value

        // Names pass through normalizeWhitespace before the blank check and before the comparison
        // with the stored values.
        val normalizedFirstName = currentState.preferredFirstName.normalizeWhitespace()
        // Example: with "Sam" stored, an entry of "Sam" gives null and "Sammy" gives "Sammy". A
        // blank entry gives the legal first name even when the stored preference is blank too.
        val first = if (normalizedFirstName.isNotBlank()) {
            normalizedFirstName.takeIf { it != currentPrefs?.firstName }
        } else {
            defaultFirstName
        }

        val normalizedLastName = currentState.preferredLastName.normalizeWhitespace()
        val last = if (normalizedLastName.isNotBlank()) {
            normalizedLastName.takeIf { it != currentPrefs?.lastName }
        } else {
            defaultLastName
        }

        // A null selection and a selection equal to the stored code both produce null.
        val gender = currentState.selectedGender?.let {
            if (it == currentPrefs?.genderCode) null else it
        }
        val pronouns = currentState.selectedPronouns?.let {
            if (it == currentPrefs?.pronounCode) null else it
        }

        return UpdatePersonPreferencesRequest(first, last, gender, pronouns)
    }

    /**
     * Loading is turned on before the call, and every branch below turns it off again; on success
     * this happens only after refreshProfile calls back.
     */
    fun savePreferences() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(showLoading = true)
            }
            val request = buildUpdateRequest()
            when (val result = profileRepository.updatePersonPreferences(request)) {
                is CallResult.Success -> {
                    // Built from the request that was just sent rather than from the screen state.
                    val updatedPreferences = UpdatedPersonPreferences.from(request)
                    saveLocally(updatedPreferences)
                }

                is CallResult.ServiceError -> handleSaveErrorResult(result.error)
                is CallResult.NetworkUnavailable -> showSaveAlert()
                is CallResult.HandledError, CallResult.Empty, CallResult.Canceled -> {
                    // HandledError, Empty and Canceled all show the generic error dialog through
                    // showSaveComplete.
                    showSaveComplete()
                }
            }
        }
    }

    /**
     * In this class it is reached only from the ServiceError branch of savePreferences.
     */
    fun handleSaveErrorResult(error: ApiError) {
        // Error code 4051 marks the entered name as invalid; anything else shows the generic dialog
        error.errorCode.takeIf { it == 4051 }?.let { showSaveError() } ?: showSaveComplete()
    }

    fun saveLocally(preferences: UpdatedPersonPreferences) {
        // Analytics is recorded before the refresh, so it is logged even when the refresh later
        // fails.
        analyticsTracker.trackPreferredIdentificationSaved(preferences)

        // The result dialog waits for this refresh. Both failure callbacks emit the same
        // error-and-logout action. Success emits the success dialog and clears an
        // isNameObsceneOrInvalid left by an earlier rejection.
        profileRepository.refreshProfile(object : ResultCallback<Profile>() {
            override fun onError(error: ApiError) {
                // Each callback launches into viewModelScope to update the store, as every other
                // state change in this class does.
                viewModelScope.launch {
                    stateHolder.update {
                        it.copy(
                            consumableEvent = UIEvent.of(PreferredNameAction.ShowProfileUpdateErrorDialogAndLogout.INSTANCE),
                            showLoading = false
                        )
                    }
                }
            }

            override fun onNoConnection() {
                viewModelScope.launch {
                    stateHolder.update {
                        it.copy(
                            consumableEvent = UIEvent.of(PreferredNameAction.ShowProfileUpdateErrorDialogAndLogout.INSTANCE),
                            showLoading = false
                        )
                    }
                }
            }

            override fun onValue(result: Profile) {
                viewModelScope.launch {
                    stateHolder.update {
                        it.copy(
                            consumableEvent = UIEvent.of(PreferredNameAction.ShowProfileUpdateSuccessDialog.INSTANCE),
                            isNameObsceneOrInvalid = false,
                            showLoading = false
                        )
                    }
                }
            }

        })
    }

    /**
     * Maps each UI intent to exactly one handler; back press and save carry no value.
     */
    fun onIntent(intent: PreferredNameEditIntent) {
        when (intent) {
            is PreferredNameEditIntent.ChangeFirstNameValue -> onFirstNameChanged(intent.textFirstName)
            is PreferredNameEditIntent.ChangeLastNameValue -> onLastNameChanged(intent.textLastName)
            is PreferredNameEditIntent.ChangeSelectedPronounsValue -> onPronounsChanged(intent.selectedPronouns)
            is PreferredNameEditIntent.ChangeSelectedGenderValue -> onGenderChanged(intent.selectedGender)
            PreferredNameEditIntent.HandleBackPress -> selectNameSource()
            PreferredNameEditIntent.SaveButtonClick -> savePreferences()
        }
    }

    private fun selectNameSource() {
        // saveButtonEnabled doubles as the unsaved-changes flag here: when it is true the user is
        // asked to discard, and when it is false the screen navigates straight back.
        val navigateEvent = if (uiState.value.saveButtonEnabled) {
            PreferredNameAction.ShowDiscardChangesDialog.INSTANCE
        } else {
            PreferredNameAction.NavigateBack.INSTANCE
        }
        viewModelScope.launch {
            stateHolder.update {
                it.copy(consumableEvent = UIEvent.of(navigateEvent))
            }
        }
    }

    /**
     * Emits ShowGenericErrorDialog and stops loading; savePreferences and handleSaveErrorResult
     * use it for every outcome that has no dedicated path.
     */
    private fun showSaveComplete() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    consumableEvent = UIEvent.of(PreferredNameAction.ShowGenericErrorDialog.INSTANCE),
                    showLoading = false
                )
            }
        }
    }

    /**
     * Marks the name as rejected inline in the state instead of emitting a dialog event.
     */
    fun showSaveError() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(isNameObsceneOrInvalid = true, showLoading = false)
            }
        }
    }

    private fun showSaveAlert() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    consumableEvent = UIEvent.of(PreferredNameAction.ShowNetworkUnavailableDialog.INSTANCE),
                    showLoading = false,
                )
            }
        }
    }

    /**
     * Because && binds tighter than ||, a name counts as changed only when it differs from the
     * stored value and is valid, and pronouns or gender count only when non-null and different.
     * Example: with "Lee" stored, a blank last name returns true, while "L3e" returns false unless
     * another field differs. With no profile, any valid name differs from null and counts.
     */
    fun hasChanges(
        preferredFirstName: String,
        preferredLastName: String,
        selectedPronouns: Pronouns?,
        selectedGender: Gender?,
    ): Boolean {
        val currentLoggedInPreferences = profileRepository.getProfile()?.loggedInPersonPreferences
        val fieldsChanged = preferredFirstName != currentLoggedInPreferences?.firstName &&
                isValidName(preferredFirstName) ||
                preferredLastName != currentLoggedInPreferences?.lastName &&
                isValidName(preferredLastName) ||
                selectedPronouns != null && selectedPronouns != currentLoggedInPreferences?.pronounCode ||
                selectedGender != null && selectedGender != currentLoggedInPreferences?.genderCode

        return fieldsChanged
    }

    fun isValidName(name: String): Boolean {
        // A blank name counts as valid, so an empty field shows no error and buildUpdateRequest
        // later puts the legal name in its place.
        if (name.isBlank()) return true
        // Only letters, whitespace, hyphens and apostrophes are allowed: "Anne-Marie O'Neil"
        // passes and "J0hn" fails.
        val pattern = Regex("^[\\p{L}\\s\\-']+$")
        return pattern.matches(name)
    }

    /**
     * Keys for the SavedStateHandle entries that init reads and the apply functions write.
     */
    companion object {
        private const val FIRST_NAME_KEY = "FIRST_NAME_KEY"
        private const val LAST_NAME_KEY = "LAST_NAME_KEY"
        private const val PRONOUNS_KEY = "PRONOUNS_KEY"
        private const val GENDER_KEY = "GENDER_KEY"
        private const val SAVE_BUTTON_ENABLED_KEY = "SAVE_BUTTON_ENABLED_KEY"
    }
}
