/*
 * Request body where mfa and type are required and emailId and phoneNumber default to null.
 */
package com.fentero.core.data.remote.mfa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaProfileRequest(
    val emailId: String? = null,
    val mfa: String,
    val type: String,
    val phoneNumber: String? = null,
)
