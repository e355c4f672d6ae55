/*
 * Converts PricingResponse to and from JSON with Moshi's streaming reader and writer. The three
 * delegate adapters are fetched once from the Moshi instance and reused for every call. fromJson
 * matches each key against a fixed option table and hands the value to the adapter for that
 * field's type. It builds the object only after the closing brace, and only then checks that the
 * required shipping method was present. toJson writes all six names in a fixed order.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class PricingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PricingResponse>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson: 0 is shippingMethod and 5 is netPrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shippingMethod",
        "planPays",
        "coPay",
        "evoucherDiscount",
        "evoucherMessage",
        "netPrice",
    )

    private val orderShippingMethodResponseAdapter: JsonAdapter<OrderShippingMethodResponse> =
        moshi.adapter(OrderShippingMethodResponse::class.java, emptySet(), "shippingMethod")

    /**
     * One adapter serves all four amount fields, even though it was requested under the planPays
     * name.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "planPays")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "evoucherMessage")

    /**
     * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
     * PricingResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PricingResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PricingResponse {
        // Every local starts as null, so a key that never appears leaves its field null;
        // shippingMethod is then checked after the loop.
        var shippingMethod: OrderShippingMethodResponse? = null
        var planPays: BigDecimal? = null
        var coPay: BigDecimal? = null
        var evoucherDiscount: BigDecimal? = null
        var evoucherMessage: String? = null
        var netPrice: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shippingMethod = orderShippingMethodResponseAdapter.fromJson(reader)
                    // An explicit JSON null for the required shipping method fails at once,
                    // reporting the key and the reader's path.
                    if (shippingMethod == null) {
                        throw Util.unexpectedNull(
                            "shippingMethod",
                            "shippingMethod",
                            reader,
                        )
                    }
                }
                // A null value and an absent key both give a null amount; if a key repeats, its
                // later value overwrites the earlier one.
                1 -> planPays = nullableBigDecimalAdapter.fromJson(reader)
                2 -> coPay = nullableBigDecimalAdapter.fromJson(reader)
                3 -> evoucherDiscount = nullableBigDecimalAdapter.fromJson(reader)
                4 -> evoucherMessage = nullableStringAdapter.fromJson(reader)
                5 -> netPrice = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only detectable once the object is closed: {"netPrice":5} fails here with
        // missingProperty, while an object holding only shippingMethod yields all-null amounts.
        return PricingResponse(
            shippingMethod = shippingMethod ?: throw Util.missingProperty(
                "shippingMethod",
                "shippingMethod",
                reader,
            ),
            planPays = planPays,
            coPay = coPay,
            evoucherDiscount = evoucherDiscount,
            evoucherMessage = evoucherMessage,
            netPrice = netPrice,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PricingResponse?) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shippingMethod")
        orderShippingMethodResponseAdapter.toJson(writer, value_.shippingMethod)
        writer.name("planPays")
        nullableBigDecimalAdapter.toJson(writer, value_.planPays)
        writer.name("coPay")
        nullableBigDecimalAdapter.toJson(writer, value_.coPay)
        writer.name("evoucherDiscount")
        nullableBigDecimalAdapter.toJson(writer, value_.evoucherDiscount)
        writer.name("evoucherMessage")
        nullableStringAdapter.toJson(writer, value_.evoucherMessage)
        writer.name("netPrice")
        nullableBigDecimalAdapter.toJson(writer, value_.netPrice)
        writer.endObject()
    }
}
