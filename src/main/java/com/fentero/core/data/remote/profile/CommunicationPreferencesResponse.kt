/*
 * Server reply holding a contact email, voice and text numbers, and a required Preferences object.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationPreferencesResponse(
    val email: String?,
    val voiceNumber: String?,
    val textNumber: String?,
    val preferences: Preferences,
)
