/*
 * Models one account coverage parsed from JSON; the keys active and mobileAppAllowed fill the
 * is-prefixed flags, and Parcelize lets it pass between Android components.
 */
package com.fentero.core.data.remote.account

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Coverage(
    val groupId: String,
    val clientName: String,
    val membershipId: String,
    @Json(name = "active")
    val isActive: Boolean,
    @Json(name = "mobileAppAllowed")
    val isMobileAppAllowed: Boolean
) : Parcelable
