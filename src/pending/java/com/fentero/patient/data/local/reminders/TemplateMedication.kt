package com.fentero.patient.data.local.reminders

import m1.h.a.q as JsonClass

/**
 * Only id may be null or missing in JSON; the other fields are required.
 */
@JsonClass(generateAdapter = true)
data class TemplateMedication(
  val id: Int?,
  val name: String,
  val strength: String,
  val ndc: String
)
