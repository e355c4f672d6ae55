/*
 * Holds an immutable snapshot of the preferred name edit form, with names, pronoun and gender
 * choices, validation flags and a consumable event.
 */
package preferredname

import app.common.UIEvent
import com.fentero.core.data.remote.profile.Gender
import com.fentero.core.data.remote.profile.Pronouns

/**
 * Defaults describe an empty form: blank names counted valid, nothing selected, save disabled, no
 * obscenity flag, full editing off and no loading shown.
 */
data class PreferredNameEditViewState(
    val consumableEvent: UIEvent = UIEvent(),
    val preferredFirstName: String = "",
    val preferredLastName: String = "",
    val selectedPronouns: Pronouns? = null,
    val selectedGender: Gender? = null,
    val saveButtonEnabled: Boolean = false,
    val isNameObsceneOrInvalid: Boolean = false,
    val isFirstNameValid: Boolean = true,
    val isLastNameValid: Boolean = true,
    val canEditAll: Boolean = false,
    val showLoading: Boolean = false
)
