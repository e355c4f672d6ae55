/*
 * Latitude and longitude pair, readable by Moshi from JSON and passable between Android components
 * as a Parcelable.
 */
package com.fentero.patient.data.local

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LatLong (

		@Json(name = "latitude")
		val latitude: Double,

		@Json(name = "longitude")
		val longitude: Double

) : Parcelable
