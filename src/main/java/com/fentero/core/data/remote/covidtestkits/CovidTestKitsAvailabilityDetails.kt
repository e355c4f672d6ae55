/*
 * Carries a copay amount, a per-member kit allowance and a list of per-member availability
 * entries. Moshi reads and writes it as JSON, and Android components can pass it as a Parcelable.
 */
package com.fentero.core.data.remote.covidtestkits

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
@JsonClass(generateAdapter = true)
data class CovidTestKitsAvailabilityDetails(
  val copayAmount: BigDecimal,
  val allowedKitsPerMember: Int,
  val availableKitDetails: List<CovidTestKitsAvailablePerMember>,
) : Parcelable
