/*
 * Challenge request body where only type is required. The email address and phone number may be
 * null.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendChallengeRequest(
    val emailAddress: String?,
    val type: String,
    val phoneNumber: String?,
)
