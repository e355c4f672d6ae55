package com.fentero.core.data.remote.profile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * PersonPreferences data class containing person data
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PersonPreferences(
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val pronoun: String?,
    val editable: PersonPreferencesEditable,
    val genderCode: Gender?,
    val pronounCode: Pronouns?,
) : Parcelable {
    /**
     * Checks whether any of the preferred name, gender or pronoun fields is set
     */
    fun userHasPreferredNameInfo(): Boolean =
        firstName != null ||
            lastName != null ||
            gender != null ||
            pronoun != null
}
