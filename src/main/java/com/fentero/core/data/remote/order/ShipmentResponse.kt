/*
 * Groups a shipment's prescription entries with optional tracking details and an optional
 * estimated delivery date, for JSON decoding.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class ShipmentResponse(
    val prescriptions: List<ShipmentPrescriptionResponse>,
    val trackingDetails: TrackingDetailsResponse?,
    val estimatedDeliveryDate: LocalDate?,
)
