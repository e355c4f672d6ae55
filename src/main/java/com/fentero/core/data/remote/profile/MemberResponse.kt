/*
 * Member profile parsed from JSON; birthDate needs a LocalDate adapter registered on the Moshi
 * instance.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class MemberResponse(
  val personNumber: String,
  val name: PersonNameResponse,
  val birthDate: LocalDate,
  val newRxEligible: Boolean,
  val priceAMedicationEligible: Boolean
)
