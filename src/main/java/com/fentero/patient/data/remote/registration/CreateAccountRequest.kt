/*
 * Account-creation request body serialized by Moshi; both preference strings default to "false"
 * when the JSON omits them.
 */
package com.fentero.patient.data.remote.registration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountRequest(
    val userId: String,
    val password: String,
    val emailAddress: String,
    val householdPreference: String = "false",
    val emailPreference: String = "false"
)
