/*
 * Holds the cart's payment data, its address list and whether an overdue balance must be paid. It
 * is parcelable and is read from JSON by a generated Moshi adapter.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcelable
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CartOptions(
    val payment: PaymentWrapper,
    val addresses: AddressList,

    @Json(name = "paymentRequiredOverdueBalance")
    val hasMandatoryOverdueBalance: Boolean
) : Parcelable
