/*
 * Carries a user id, password, email address and two preference strings, both defaulting to
 * "false".
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountRequest(
    val userId: String,
    val password: String,
    val emailAddress: String,
    val householdPreference: String = "false",
    val emailPreference: String = "false"
)
