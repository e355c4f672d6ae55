/*
 * Pairs a person number with that person's available kit count, and can be used both as Moshi JSON
 * and as a Parcelable.
 */
package com.fentero.core.data.remote.covidtestkits

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CovidTestKitsAvailablePerMember(
  val personNumber: String,
  val availableKits: Int,
) : Parcelable
