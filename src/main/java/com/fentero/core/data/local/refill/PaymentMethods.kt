/*
 * Holds a customer's payment methods and the id of the default one. savingsCards is excluded from
 * JSON, so it survives parceling but not a JSON round trip.
 */
package com.fentero.core.data.local.refill

import android.os.Parcelable
import com.fentero.core.data.local.savingscards.DraveRio
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentMethods(
    val defaultPaymentMethodId: String?,
    val paymentMethods: List<PaymentMethod>? = emptyList(),
    @Json(ignore = true)
    val savingsCards: List<DraveRio>? = null
) : Parcelable
