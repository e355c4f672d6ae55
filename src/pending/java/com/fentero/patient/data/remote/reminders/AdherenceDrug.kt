/*
 * Holds one drug's name, strength and ndc, plus an optional dose reminder template.
 */
package com.fentero.patient.data.remote.reminders

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdherenceDrug(
    val name: String,
    val strength: String,
    val ndc: String,
    val reminder: DoseReminderTemplate?)
