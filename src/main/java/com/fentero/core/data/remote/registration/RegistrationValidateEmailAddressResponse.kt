/*
 * Holds the email-validation result, read from the JSON key valid into isValid.
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationValidateEmailAddressResponse(
    @Json(name = "valid") val isValid: Boolean,
)
