/*
 * Single-field Moshi JSON type holding a non-null email string.
 */
package com.fentero.patient.data.remote.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailAddressRequest(
    val email: String
)
