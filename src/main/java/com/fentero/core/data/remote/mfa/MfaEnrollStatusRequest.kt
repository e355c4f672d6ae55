/*
 * Request body holding one required id, read and written by its JSON adapter.
 */
package com.fentero.core.data.remote.mfa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MfaEnrollStatusRequest(
    val id: String,
)
