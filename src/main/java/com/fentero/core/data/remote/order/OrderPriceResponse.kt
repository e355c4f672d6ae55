/*
 * Carries an order's cost totals as BigDecimal values and an optional per-prescription price list;
 * Moshi generates its JSON adapter.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OrderPriceResponse(
    val totalMedicationCost: BigDecimal,
    val totalShippingAmount: BigDecimal,
    val totalPlanPay: BigDecimal,
    val totalTaxAmount: BigDecimal,
    val orderTotal: BigDecimal,
    val prescriptionPrice: List<PrescriptionPriceResponse>?)
