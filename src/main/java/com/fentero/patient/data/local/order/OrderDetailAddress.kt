/*
 * Carries an order's shipping address as an optional standard or military address, both null by
 * default, for Android parcels and Moshi JSON.
 */
package com.fentero.patient.data.local.order

import android.os.Parcelable

import com.fentero.patient.data.remote.address.MilitaryAddress
import com.fentero.patient.data.remote.address.StandardAddress
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class OrderDetailAddress(
    val standard: StandardAddress? = null,
    val military: MilitaryAddress? = null
) : Parcelable
