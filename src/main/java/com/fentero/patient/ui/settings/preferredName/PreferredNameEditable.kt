/*
 * Turns the profile-level PersonPreferencesEditable setting into a sealed set of objects that
 * describe which preferred-identity fields may be edited.
 */
package com.fentero.patient.ui.settings.preferredName

import com.fentero.core.data.remote.profile.PersonPreferencesEditable

sealed interface PreferredNameEditable {

    data object EditableNone : PreferredNameEditable {
        /**
         * The override gives a short label instead of the data object's default name.
         */
        override fun toString() = "None"
    }

    data object EditableName : PreferredNameEditable {
        override fun toString() = "Name"
    }

    data object EditableAll : PreferredNameEditable {
        // Editing everything includes editing the name.
        val name: EditableName = EditableName

        override fun toString() = "All"
    }

    companion object {
        /**
         * The constants map one to one. Because this is a when expression with no else branch,
         * every constant must be covered.
         */
        fun from(editable: PersonPreferencesEditable): PreferredNameEditable =
            when (editable) {
                PersonPreferencesEditable.NONE -> EditableNone
                PersonPreferencesEditable.NAME -> EditableName
                PersonPreferencesEditable.ALL -> EditableAll
            }
    }
}
