/*
 * Being sealed, the intents can be matched exhaustively, with data objects for actions that carry
 * nothing and data classes for actions that carry a new value.
 */
package com.fentero.patient.ui.settings.preferredName

import com.fentero.core.data.remote.profile.Gender
import com.fentero.core.data.remote.profile.Pronouns

/**
 * Each user action on the edit screen maps to one intent, passed to
 * PreferredNameEditViewModel.onIntent.
 */
sealed interface PreferredNameEditIntent {

    data object HandleBackPress : PreferredNameEditIntent
    /**
     * Each change intent carries the whole new field value, not a delta.
     */
    data class ChangeFirstNameValue(val textFirstName: String) : PreferredNameEditIntent
    data class ChangeLastNameValue(val textLastName: String) : PreferredNameEditIntent
    data class ChangeSelectedGenderValue(val selectedGender: Gender) : PreferredNameEditIntent
    data class ChangeSelectedPronounsValue(val selectedPronouns: Pronouns) : PreferredNameEditIntent

    data object SaveButtonClick : PreferredNameEditIntent

}
