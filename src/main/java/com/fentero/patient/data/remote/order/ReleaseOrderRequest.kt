/*
 * Value holding two required strings, rxNumber and pharmacyNumber, with no defaults.
 */
package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReleaseOrderRequest(val rxNumber: String, val pharmacyNumber: String)
