/*
 * Parcelable cart review payload decoded by Moshi; only the two item lists are non-null, so JSON
 * lacking either fails to decode.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcelable
import com.fentero.core.data.local.refill.ShippingMethodList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CartReviewResponse(
    val shippingMethodList: ShippingMethodList?,
    val totalPrice: BigDecimal?,
    val rebateAmount: BigDecimal?,
    val cartItemDetails: List<CartItemDetails>,
    val otcCartItemDetails: List<OtcCartItemDetails>,
    @Json(name = "iraM3pPlanAmount")
    val medicarePaymentPlanAmount: BigDecimal?
) : Parcelable
