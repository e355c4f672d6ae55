/*
 * Request body for a cart review; both fields default to null, so either one can be left out when
 * building or decoding.
 */
package com.fentero.patient.data.remote.cart

import com.fentero.patient.data.local.order.Address
import com.fentero.core.data.remote.address.AddressRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartReviewRequest(
    val addressType: Address.AddressType? = null,
    val address: AddressRequest? = null
)
