/*
 * Carries the new user id and new password as two required strings for JSON encoding.
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAccountRequest(
    val newUserId: String,
    val newPassword: String
)
