/*
 * Holds one prescription order: identifying numbers, placed and promised dates, pricing, payment
 * type, shipping address, drug, tracking, status, and flags for cancelling, changing the address
 * and a missed promised date. It can be passed in Android parcels and read from JSON through
 * Moshi, where four properties use different JSON key names.
 */
package com.fentero.patient.data.local.order

import com.fentero.core.data.local.order.TrackingDetails

import com.fentero.core.data.local.order.PaymentType

import com.fentero.core.data.local.order.Pricing

import android.os.Parcelable

import com.fentero.patient.data.local.prescription.PrescriptionDrug
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

/**
 * Only the nullable properties are optional; the others have no defaults, so JSON lacking any of
 * them cannot produce this class.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderDetails(
    val personNumber: String,
    val rxNumber: String,
    val displayableRxNumber: String?,
    val invoiceNumber: String?,
    val pharmacyNumber: String,
    val orderPlacedDate: LocalDate,
    val pricing: Pricing,
    val paymentMethodType: PaymentType?,
    val shippingAddress: OrderDetailAddress,
    val drug: PrescriptionDrug,
    val trackingDetails: TrackingDetails?,
    val orderStatus: OrderStatus,
    @field:Json(name = "cancelable")
    val isCancelable: Boolean,
    @field:Json(name = "shippingAddressChangeable")
    val canChangeShippingAddress: Boolean,
    @field:Json(name = "promisedDate")
    val promisedDeliveryDate: LocalDate?,
    @field:Json(name = "missedPromisedDate")
    val isMissedPromisedDate: Boolean
) : Parcelable
