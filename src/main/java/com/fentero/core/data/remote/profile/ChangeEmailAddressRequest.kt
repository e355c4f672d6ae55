/*
 * Request body carrying a new email address, serialized as {"email": ...}.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeEmailAddressRequest(
    val email: String
)
