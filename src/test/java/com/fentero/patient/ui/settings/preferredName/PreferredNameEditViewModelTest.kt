/*
 * Tests PreferredNameEditViewModel against a FakeProfileRepository that holds the preferred name
 * "Ann Lee", the legal name "Annabel Leeds" and PersonPreferencesEditable.ALL. Each test collects
 * uiState and sends PreferredNameEditIntent values through onIntent. It then calls idleMain so
 * queued main-thread work finishes before the state is read. The cases cover name validation, when
 * save is enabled, the update request built from edits, how save errors become state or one-shot
 * actions, and the guard on back press.
 */
package com.fentero.patient.ui.settings.preferredName

import androidx.lifecycle.SavedStateHandle
import app.core.error.ApiError
import app.core.error.CallResult
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.remote.profile.Gender
import com.fentero.core.data.remote.profile.PersonPreferences
import com.fentero.core.data.remote.profile.PersonPreferencesEditable
import com.fentero.core.data.remote.profile.Pronouns
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settingstest.FakeProfileRepository
import settingstest.RecordedAnalytics
import settingstest.collected
import settingstest.idleMain
import settingstest.testProfile

@RunWith(RobolectricTestRunner::class)
class PreferredNameEditViewModelTest {
    /**
     * These stored values are the baseline for comparison: save stays disabled while the edited
     * fields still equal them.
     */
    private val stored = PersonPreferences("Ann", "Lee", null, null, PersonPreferencesEditable.ALL, Gender.FE, Pronouns.SH)
    /**
     * The legal name differs from the preferred one, so a blank preferred last name visibly turns
     * into "Leeds" in the request.
     */
    private val profiles = FakeProfileRepository(testProfile(preferences = stored, legalName = PersonName("Annabel", "Leeds")))
    private val viewModel = PreferredNameEditViewModel(profiles, RecordedAnalytics().tracker, SavedStateHandle())

    @Test
    fun namesMayHoldLettersSpacesHyphensAndApostrophesOrBeBlank() {
        assertTrue(viewModel.isValidName("Mary-Jo O'Neil"))
        assertTrue(viewModel.isValidName("Zoë"))
        // A whitespace-only name is valid; the request test below shows a blank last name replaced
        // by the legal one.
        assertTrue(viewModel.isValidName("   "))
        assertFalse(viewModel.isValidName("Ann2"))
        assertFalse(viewModel.isValidName("Ann!"))
    }

    @Test
    fun saveIsEnabledOnlyByAValidChangedName() {
        val state = viewModel.uiState.collected()
        // With these stored preferences the test expects every field to be editable.
        assertTrue(state.value.canEditAll)

        viewModel.onIntent(PreferredNameEditIntent.ChangeFirstNameValue("Ann2"))
        idleMain()
        assertFalse(state.value.isFirstNameValid)
        assertFalse(state.value.saveButtonEnabled)

        viewModel.onIntent(PreferredNameEditIntent.ChangeFirstNameValue("Anne"))
        idleMain()
        assertTrue(state.value.isFirstNameValid)
        assertTrue(state.value.saveButtonEnabled)

        // Going back to the stored "Ann" disables save again, so save depends on a difference from
        // the stored value, not merely on an edit having happened.
        viewModel.onIntent(PreferredNameEditIntent.ChangeFirstNameValue("Ann"))
        idleMain()
        assertFalse(state.value.saveButtonEnabled)
    }

    @Test
    fun theRequestSendsOnlyChangesAndFallsBackToTheLegalNameWhenBlank() {
        val state = viewModel.uiState.collected()
        // The expected "Anne Marie" shows that the name is trimmed and that inner runs of spaces
        // collapse to one.
        viewModel.onIntent(PreferredNameEditIntent.ChangeFirstNameValue("  Anne   Marie "))
        viewModel.onIntent(PreferredNameEditIntent.ChangeLastNameValue(" "))
        // Gender.FE equals the stored gender, so the request carries null for it; Pronouns.TT
        // differs from the stored SH and is sent.
        viewModel.onIntent(PreferredNameEditIntent.ChangeSelectedGenderValue(Gender.FE))
        viewModel.onIntent(PreferredNameEditIntent.ChangeSelectedPronounsValue(Pronouns.TT))
        idleMain()

        assertEquals(UpdatePersonPreferencesRequest("Anne Marie", "Leeds", null, Pronouns.TT), viewModel.buildUpdateRequest())
        assertTrue(state.value.saveButtonEnabled)
    }

    @Test
    fun theServersInvalidNameCodeMarksTheNameOtherErrorsShowTheGenericDialog() {
        val state = viewModel.uiState.collected()
        // The test treats error code 4051 as the server's invalid-name answer: it must set
        // isNameObsceneOrInvalid and clear loading, not open a dialog.
        profiles.personPreferencesResult = CallResult.ServiceError(ApiError.factory.emptyResponse().copy(errorCode = 4051))
        viewModel.onIntent(PreferredNameEditIntent.SaveButtonClick)
        idleMain()
        assertTrue(state.value.isNameObsceneOrInvalid)
        assertFalse(state.value.showLoading)

        profiles.personPreferencesResult = CallResult.NetworkUnavailable
        viewModel.onIntent(PreferredNameEditIntent.SaveButtonClick)
        idleMain()
        // getAndConsume hands the pending action out once, so each later check reads a fresh
        // event.
        assertEquals(PreferredNameAction.ShowNetworkUnavailableDialog.INSTANCE, state.value.consumableEvent.getAndConsume())
    }

    @Test
    fun leavingWithUnsavedChangesAsksFirst() {
        val state = viewModel.uiState.collected()
        // With no edits, back navigates straight away; after the last-name edit below, the same
        // intent asks for the discard dialog instead.
        viewModel.onIntent(PreferredNameEditIntent.HandleBackPress)
        idleMain()
        assertEquals(PreferredNameAction.NavigateBack.INSTANCE, state.value.consumableEvent.getAndConsume())

        viewModel.onIntent(PreferredNameEditIntent.ChangeLastNameValue("Smith"))
        viewModel.onIntent(PreferredNameEditIntent.HandleBackPress)
        idleMain()
        assertEquals(PreferredNameAction.ShowDiscardChangesDialog.INSTANCE, state.value.consumableEvent.getAndConsume())
    }
}
