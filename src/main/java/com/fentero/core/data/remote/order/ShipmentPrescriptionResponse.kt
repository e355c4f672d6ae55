/*
 * Holds one prescription entry of a shipment as read from JSON. The three flags and rxNumber,
 * pharmacyNumber, personNumber, drug and orderStatus are required, while the other three strings
 * are optional.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.remote.prescription.PrescriptionDrugResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShipmentPrescriptionResponse(
    val rxNumber: String,
    val displayableRxNumber: String?,
    val invoiceNumber: String?,
    val pharmacyNumber: String,
    val pharmacyName: String?,
    val personNumber: String,
    val drug: PrescriptionDrugResponse,
    val orderStatus: OrderStatusResponse,
    val deliveryDateSchedulable: Boolean,
    val cashEligible: Boolean,
    val dodRefillConsentRequired: Boolean,
)
