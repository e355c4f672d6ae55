package com.fentero.core.data.local.reminders

import com.squareup.moshi.JsonClass

/**
 * An object representing a medication within a reminder template.
 */
@JsonClass(generateAdapter = true)
data class TemplateMedication(
    val id: Int?,
    val name: String,
    val strength: String,
    val ndc: String,
)
