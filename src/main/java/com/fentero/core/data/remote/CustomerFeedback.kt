/*
 * Holds one feedback report as five required strings, which Moshi reads and writes as a JSON
 * object.
 */
package com.fentero.core.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerFeedback(
    val platform: String,
    val appVersion: String,
    val device: String,
    val profileId: String,
    val description: String
)
