/*
 * Describes one item returned in a cart order confirmation, is parcelable, and has a Moshi adapter
 * generated from its properties; iraM3pElection is its only nullable property, and every other
 * field has a non-null type.
 */
package com.fentero.core.data.remote.cart.orderconfirmation

import android.os.Parcelable
import com.fentero.core.data.remote.cart.CartItemDetails
import com.fentero.core.data.remote.cart.LineOfBusiness
import com.fentero.core.data.remote.prescription.DraveRioStatusResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubmittedCartItemResponse(
    val rxNumber: String,
    val pharmacyNumber: String,
    val enrollInAutoRefill: Boolean,
    val valid: Boolean,
    val drugName: String,
    val iraM3pElection: CartItemDetails.PrescriptionMedicarePaymentPlanStatus?,
    val lineOfBusiness: LineOfBusiness,
    val pharmacyName: String,
    val draveRio: DraveRioStatusResponse
) : Parcelable
