/*
 * Medication entry read from and written to JSON, with an optional id.
 */
package com.fentero.patient.data.local.reminders

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateMedication(
  val id: Int?,
  val name: String,
  val strength: String,
  val ndc: String
)
