/*
 * Request body that pairs a message id with an activity string; both are required.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationActivityRequest(
    val messageId: String,
    val activity: String
)
