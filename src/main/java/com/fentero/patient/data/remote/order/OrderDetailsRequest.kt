/*
 * Value holding a nullable invoiceNumber with no default, plus required rxNumber and
 * pharmacyNumber strings.
 */
package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsRequest(val invoiceNumber: String?, val rxNumber: String, val pharmacyNumber: String)
