/*
 * Parcelable response pairing a nullable standard address with a nullable military address;
 * neither parameter has a default, but both accept null.
 */
package com.fentero.core.data.remote.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.address.MilitaryAddressResponse
import com.fentero.core.data.remote.address.StandardAddressResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderDetailAddressResponse(
    val standard: StandardAddressResponse?,
    val military: MilitaryAddressResponse?
) : Parcelable
