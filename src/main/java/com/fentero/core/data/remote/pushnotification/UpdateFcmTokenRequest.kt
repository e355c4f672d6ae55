/*
 * Wraps a single token string, sent as a JSON object with one token field.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFcmTokenRequest(
    val token: String,
)
