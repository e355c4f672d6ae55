/*
 * Holds the five required text fields of one feedback submission; Moshi reads and writes it
 * through a generated adapter.
 */
package com.fentero.patient.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerFeedback(
    val platform: String,
    val appVersion: String,
    val device: String,
    val profileId: String,
    val description: String
)
