/*
 * Top-level response tying a resource id, status and drug name to nested patient, period and card
 * details objects.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraveRioResponse(
  val resourceId: String,
  val status: String,
  val patient: DraveRioPatientResponse,
  val period: DraveRioPeriodResponse,
  val cardDetails: DraveRioDetailsResponse,
  val drugName: String,
)
