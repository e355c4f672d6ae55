/*
 * Holds the screen state for editing a preferred name, pronouns and gender, and carries a one-time
 * UI event.
 */
package com.fentero.patient.ui.settings.preferredName

import app.common.UIEvent

data class PreferredNameViewState(
	val consumableEvent: UIEvent = UIEvent(),
	val preferredFirstName: String = "",
	val preferredLastName: String = "",
	val pronouns: String = "",
	val gender: String = "",
	val editable: PreferredNameEditable = PreferredNameEditable.EditableNone
)
