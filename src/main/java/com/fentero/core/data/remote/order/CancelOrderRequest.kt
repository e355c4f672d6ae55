/*
 * Cancellation request body naming the prescription, pharmacy and reason, with an optional invoice
 * number that defaults to null.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.order.CancelOrderReason
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelOrderRequest(
    val invoiceNumber: String? = null,
    val rxNumber: String,
    val pharmacyNumber: String,
    val cancelReason: CancelOrderReason
)
