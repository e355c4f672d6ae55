/*
 * Request body holding a nullable rxNumber and a selectedAddress that defaults to null when
 * omitted.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.address.AddressTypeRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDeliveryOptionsRequest(
    val rxNumber: String?,
    val selectedAddress: AddressTypeRequest? = null
)
