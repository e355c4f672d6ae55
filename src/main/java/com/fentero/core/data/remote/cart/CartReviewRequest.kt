/*
 * Request body for a cart review, with an optional address type and address that each default to
 * null when omitted.
 */
package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.address.AddressRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartReviewRequest(
    val addressType: Address.AddressType? = null,
    val address: AddressRequest? = null
)
