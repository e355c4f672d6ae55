package com.fentero.patient.ui.settings.preferredName

import com.fentero.core.data.remote.profile.PersonPreferences

/**
 * What the preferred-name screen asks of PreferredNameViewModel.
 */
sealed interface PreferredNameIntent {
    /** The screen is shown again: show the edit button if editing is allowed. */
    object CheckEditPermission : PreferredNameIntent

    /** New preferences from the profile. */
    data class Submit(val preferences: PersonPreferences) : PreferredNameIntent
}
