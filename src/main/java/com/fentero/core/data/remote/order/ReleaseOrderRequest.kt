/*
 * Holds two required strings, rxNumber and pharmacyNumber, serialized by a generated Moshi
 * adapter.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseOrderRequest(
    val rxNumber: String,
    val pharmacyNumber: String
)
