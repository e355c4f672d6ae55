/*
 * Parcelable, JSON-mapped alternative drug result; only genericName and the two starting prices
 * may be null, so Moshi rejects a payload missing any other field.
 */
package com.fentero.core.data.remote.zalnotro

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AlternativeMedicationsResponse(
    val ndc: String,
    val drugName: String,
    val drugType: com.fentero.core.data.remote.zalnotro.DrugPriceRequest.DrugType,
    val genericName: String?,
    val thirtyDayStartingPrice: String?,
    val ninetyDayStartingPrice: String?,
    val pricing: DrugPriceResponse
) : Parcelable
