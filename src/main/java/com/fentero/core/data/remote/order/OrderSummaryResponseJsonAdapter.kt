/*
 * Converts OrderSummaryResponse to and from JSON for Moshi. fromJson walks the object's names,
 * matches each against options, and hands the value to the adapter for that property's type,
 * keeping results in nullable locals. Once the object closes, it builds the response and throws if
 * a required property never appeared. toJson writes all nine names in a fixed order through the
 * same adapters. The adapters are looked up once, when the class is constructed, and reused on
 * every call.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.refill.ShippingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate
import com.squareup.moshi.internal.Util

internal class OrderSummaryResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderSummaryResponse>() {
    /**
     * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
     * orderPlacedDate through 8 for missedPromisedDate, and -1 for any name not listed. Reordering
     * this list without renumbering the branches would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderPlacedDate",
            "shippingMethodType", "shipments", "shippingAddress", "paymentMethodType", "paymentId",
            "orderPrice", "shippingAddressChangeable", "missedPromisedDate")

    /**
     * The last argument names the property for Moshi's error message if no adapter can be found.
     * Moshi has no built-in LocalDate adapter, so the Moshi instance passed in must supply one.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "orderPlacedDate")

    private val shippingTypeAdapter: JsonAdapter<ShippingType> =
            moshi.adapter(ShippingType::class.java, emptySet(), "shippingMethodType")

    private val nullableListOfShipmentResponseAdapter: JsonAdapter<List<ShipmentResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentResponse::class.java), emptySet(),
            "shipments")

    private val nullableOrderDetailAddressResponseAdapter:
            JsonAdapter<OrderDetailAddressResponse?> = moshi.adapter(OrderDetailAddressResponse::class.java,
            emptySet(), "shippingAddress")

    private val nullablePaymentTypeResponseAdapter: JsonAdapter<PaymentTypeResponse?> =
            moshi.adapter(PaymentTypeResponse::class.java, emptySet(), "paymentMethodType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paymentId")

    private val nullableOrderPriceResponseAdapter: JsonAdapter<OrderPriceResponse?> =
            moshi.adapter(OrderPriceResponse::class.java, emptySet(), "orderPrice")

    /**
     * This one adapter serves both Boolean properties, shippingAddressChangeable and
     * missedPromisedDate.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "shippingAddressChangeable")

    /**
     * The capacity 42 is the exact length of the result
     * GeneratedJsonAdapter(OrderSummaryResponse): 21 + 20 + 1 characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrderSummaryResponse").append(')')
    }

    /**
     * Every local starts as null, so after the loop a null means the name never appeared. A name
     * that appears twice is read twice, and the later value wins.
     */
    override fun fromJson(reader: JsonReader): OrderSummaryResponse {
        var orderPlacedDate: LocalDate? = null
        var shippingMethodType: ShippingType? = null
        var shipments: List<ShipmentResponse>? = null
        var shippingAddress: OrderDetailAddressResponse? = null
        var paymentMethodType: PaymentTypeResponse? = null
        var paymentId: String? = null
        var orderPrice: OrderPriceResponse? = null
        var shippingAddressChangeable: Boolean? = null
        var missedPromisedDate: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well; otherwise the next selectName would find
                    // a value where it expects a name.
                    reader.skipValue()
                }
                0 -> {
                    // For required properties, a JSON null is rejected here with unexpectedNull.
                    // This is a different error from the missingProperty error thrown after the
                    // loop when the name is absent altogether.
                    orderPlacedDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderPlacedDate",
                            "orderPlacedDate", reader)
                }
                1 -> {
                    shippingMethodType = shippingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingMethodType",
                            "shippingMethodType", reader)
                }
                2 -> {
                    // Nullable properties keep whatever the adapter returns, including null, and
                    // stay null if their name never appears.
                    shipments = nullableListOfShipmentResponseAdapter.fromJson(reader)
                }
                3 -> {
                    shippingAddress = nullableOrderDetailAddressResponseAdapter.fromJson(reader)
                }
                4 -> {
                    paymentMethodType = nullablePaymentTypeResponseAdapter.fromJson(reader)
                }
                5 -> {
                    paymentId = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    orderPrice = nullableOrderPriceResponseAdapter.fromJson(reader)
                }
                7 -> {
                    shippingAddressChangeable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddressChangeable",
                            "shippingAddressChangeable", reader)
                }
                8 -> {
                    // This branch reuses booleanAdapter, and a null here fails the same way as for
                    // shippingAddressChangeable.
                    missedPromisedDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missedPromisedDate",
                            "missedPromisedDate", reader)
                }
            }
        }
        // The closing brace is consumed before validation, so the whole object has been read by
        // the time any missingProperty error is raised.
        reader.endObject()
        // Example: an object with orderPlacedDate, shippingMethodType and
        // shippingAddressChangeable but no missedPromisedDate gets through the loop and then fails
        // here with missingProperty for missedPromisedDate. The five nullable properties are
        // passed through exactly as read.
        return OrderSummaryResponse(
                orderPlacedDate = orderPlacedDate ?: throw Util.missingProperty("orderPlacedDate", "orderPlacedDate",
                        reader),
                shippingMethodType = shippingMethodType ?: throw Util.missingProperty("shippingMethodType",
                        "shippingMethodType", reader),
                shipments = shipments,
                shippingAddress = shippingAddress,
                paymentMethodType = paymentMethodType,
                paymentId = paymentId,
                orderPrice = orderPrice,
                shippingAddressChangeable = shippingAddressChangeable ?: throw Util.missingProperty("shippingAddressChangeable",
                        "shippingAddressChangeable", reader),
                missedPromisedDate = missedPromisedDate ?: throw Util.missingProperty("missedPromisedDate",
                        "missedPromisedDate", reader)
        )
    }

    /**
     * The parameter is nullable to match the JsonAdapter signature, but a null value is refused.
     * Callers that need a null written should wrap the adapter with nullSafe(), as the message
     * says.
     */
    override fun toJson(writer: JsonWriter, value_: OrderSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in the same order as options, one per property, whether or not the
        // property's value is null.
        writer.name("orderPlacedDate")
        localDateAdapter.toJson(writer, value_.orderPlacedDate)
        writer.name("shippingMethodType")
        shippingTypeAdapter.toJson(writer, value_.shippingMethodType)
        writer.name("shipments")
        nullableListOfShipmentResponseAdapter.toJson(writer, value_.shipments)
        writer.name("shippingAddress")
        nullableOrderDetailAddressResponseAdapter.toJson(writer, value_.shippingAddress)
        writer.name("paymentMethodType")
        nullablePaymentTypeResponseAdapter.toJson(writer, value_.paymentMethodType)
        writer.name("paymentId")
        nullableStringAdapter.toJson(writer, value_.paymentId)
        writer.name("orderPrice")
        nullableOrderPriceResponseAdapter.toJson(writer, value_.orderPrice)
        writer.name("shippingAddressChangeable")
        booleanAdapter.toJson(writer, value_.shippingAddressChangeable)
        writer.name("missedPromisedDate")
        booleanAdapter.toJson(writer, value_.missedPromisedDate)
        writer.endObject()
    }
}
