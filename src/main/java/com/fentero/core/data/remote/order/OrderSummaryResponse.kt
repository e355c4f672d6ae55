/*
 * Order summary model decoded by a generated Moshi adapter; the placed date, shipping method and
 * both flags are required, while shipments, address, payment fields and price may be null.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.refill.ShippingType
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class OrderSummaryResponse(
    val orderPlacedDate: LocalDate,
    val shippingMethodType: ShippingType,
    val shipments: List<ShipmentResponse>?,
    val shippingAddress: OrderDetailAddressResponse?,
    val paymentMethodType: PaymentTypeResponse?,
    val paymentId: String?,
    val orderPrice: OrderPriceResponse?,
    val shippingAddressChangeable: Boolean,
    val missedPromisedDate: Boolean
)
