/*
 * Response carrying a device id, message id and activity, all as non-null strings.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationActivityResponse(
    val deviceId: String,
    val messageId: String,
    val activity: String
)
