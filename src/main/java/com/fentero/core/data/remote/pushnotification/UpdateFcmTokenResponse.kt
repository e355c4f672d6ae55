/*
 * Holds the single deviceId string read from or written to JSON.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateFcmTokenResponse(
    val deviceId: String
)
