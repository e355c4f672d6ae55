/*
 * Request body where rxNumber and pharmacyNumber are required and invoiceNumber may be null.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsRequest(
    val invoiceNumber: String?,
    val rxNumber: String,
    val pharmacyNumber: String
)
