/*
 * Immutable payload with an optional invoiceNumber that defaults to null, plus required rxNumber,
 * pharmacyNumber and cancelReason.
 */
package com.fentero.patient.data.remote.order

import com.fentero.patient.data.local.order.CancelOrderReason
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderRequest(
    val invoiceNumber: String? = null,
    val rxNumber: String,
    val pharmacyNumber: String,
    val cancelReason: CancelOrderReason
)
