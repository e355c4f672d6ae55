/*
 * Immutable record of one submitted cart item with validity, drug name, quantity, line of business
 * and pharmacy name, readable by Moshi and parcelable.
 */
package com.fentero.core.data.remote.cart.orderconfirmation

import android.os.Parcelable
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubmittedOtcCartItemResponse(
    val valid: Boolean,
    val drugName: String,
    val quantity: Int,
    val lineOfBusiness: LineOfBusiness,
    val pharmacyName: String
) : Parcelable
