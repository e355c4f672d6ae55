/*
 * Moshi-serializable payload carrying a person's name, gender and pronoun, each of which may be
 * null.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class UpdatePersonPreferencesRequest(
        val firstName: String?,
        val lastName: String?,
        val gender: Gender?,
        val pronoun: Pronouns?,
)
