/*
 * Response body echoing an email address, read from {"email": ...}.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailAddressResponse(
    val email: String,
)
