/*
 * Defines a pharmacy record with a required NPI, name and first address line and optional
 * distance, address and contact fields; it can be parcelled between Android components.
 */
package com.fentero.patient.data.remote.zalnotro

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Pharmacy(
    val npi: String,
    val name: String,
    val distanceInMiles: Double?,
    val addressLine1: String,
    val addressLine2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val zip4: String?,
    val contactNumber: String?,
) : Parcelable
