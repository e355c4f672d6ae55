/*
 * Member record keyed by personNumber; name is left out of JSON but still travels in a Parcel.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MemberDetails(
    val personNumber: String,

    @Json(ignore = true)
    var name: PersonName? = null
) : Parcelable
