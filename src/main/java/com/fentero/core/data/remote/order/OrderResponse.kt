/*
 * Describes one order as received from the remote service, tying a prescription number to its
 * pharmacy, person, drug, status and the changes the order still allows.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.profile.PersonNameResponse
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * cashEligible defaults to false, so a response that omits it still parses.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse(
    val rxNumber: String,
    val displayableRxNumber: String?,
    val invoiceNumber: String?,
    val pharmacyNumber: String,
    val pharmacyName: String?,
    val personNumber: String,
    val personName: PersonNameResponse?,
    val drugName: String,
    val drugStrength: String,
    val specialty: Boolean,
    val placedDate: LocalDate,
    val orderStatus: OrderStatusResponse,
    val cancelable: Boolean,
    val shippingAddressChangeable: Boolean,
    val shippingMethodChangeable: Boolean,
    val processingDateChangeable: Boolean,
    val cashFill: Boolean,
    val cashEligible: Boolean = false
)
