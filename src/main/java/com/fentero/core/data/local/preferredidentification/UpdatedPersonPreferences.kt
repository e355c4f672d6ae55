/*
 * Holds a person's first name, last name, gender and pronoun as one value with all-nullable
 * fields, which can be passed between Android components as a Parcelable and read or written by
 * Moshi. The two companion factories copy the same four fields from either the update request or
 * the update response, so a caller can build the local value from whichever side of the exchange
 * it holds.
 */
package com.fentero.core.data.local.preferredidentification

import android.os.Parcelable
import com.fentero.core.data.remote.profile.Gender
import com.fentero.core.data.remote.profile.Pronouns
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesRequest
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UpdatedPersonPreferences(
    val firstName: String?,
    val lastName: String?,
    val gender: Gender?,
    val pronoun: Pronouns?
) : Parcelable {
    companion object {
        fun from(personPreferences: UpdatePersonPreferencesResponse): UpdatedPersonPreferences {
            return UpdatedPersonPreferences(
                firstName = personPreferences.firstName,
                lastName = personPreferences.lastName,
                gender = personPreferences.gender,
                pronoun = personPreferences.pronoun
            )
        }

        /**
         * This is the same field-by-field copy as the response overload; no field is defaulted or
         * checked, so nulls pass straight through.
         */
        fun from(personPreferences: UpdatePersonPreferencesRequest): UpdatedPersonPreferences {
            return UpdatedPersonPreferences(
                firstName = personPreferences.firstName,
                lastName = personPreferences.lastName,
                gender = personPreferences.gender,
                pronoun = personPreferences.pronoun
            )
        }
    }
}
