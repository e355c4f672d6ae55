/*
 * Maps a PersonPreferences snapshot onto the preferred-name view state. It copies first name, last
 * name, pronoun and gender, turning null into an empty string, and decides whether the screen may
 * offer editing.
 */
package com.fentero.patient.ui.settings.preferredName

import com.fentero.core.data.remote.profile.PersonPreferences
import com.fentero.core.data.remote.profile.PersonPreferencesEditable
import app.common.UIEvent
import app.analytics.FeatureFlags
import store.Reducer

data class PreferredNameReducer(
    val preferences: PersonPreferences,
    val appFeatureFlags: FeatureFlags,
) : Reducer<PreferredNameViewState>() {
    override fun reduce(oldState: PreferredNameViewState): PreferredNameViewState {
        val preferredFirstName = preferences.firstName ?: ""
        val preferredLastName = preferences.lastName ?: ""
        val pronouns = preferences.pronoun ?: ""
        val gender = preferences.gender ?: ""

        val newState = oldState.copy(
            preferredFirstName = preferredFirstName,
            preferredLastName = preferredLastName,
            pronouns = pronouns,
            gender = gender,
        )

        val changedEditSetting = preferences.editable
        // Editing is offered only when the identity-update flag is on and editable is NAME or ALL.
        // In any other case, such as NAME with the flag off, the result keeps oldState's editable
        // mode and pending event.
        return if (appFeatureFlags.isPreferredIdentityUpdatesEnabled() && (
                changedEditSetting == PersonPreferencesEditable.NAME
                    || changedEditSetting == PersonPreferencesEditable.ALL
                )
        ) {
            newState.copy(
                consumableEvent = UIEvent.of(PreferredNameScreenAction.ShowEditButton.INSTANCE),
                editable = PreferredNameEditable.from(changedEditSetting),
            )
        } else {
            newState
        }
    }
}
