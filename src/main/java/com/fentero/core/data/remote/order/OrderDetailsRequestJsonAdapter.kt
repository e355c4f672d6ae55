/*
 * Serializes OrderDetailsRequest with Moshi, and fromJson enforces the non-null rule that the
 * Kotlin type puts on rxNumber and pharmacyNumber. Fields are collected into nullable locals while
 * keys are read and are checked once the object ends, so key order in the JSON does not matter. A
 * JSON null for a required field fails immediately, while a missing key fails only after
 * endObject. toJson writes all three keys in declaration order.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("invoiceNumber", "rxNumber", "pharmacyNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "invoiceNumber")

    /**
     * This non-null String adapter is shared by rxNumber and pharmacyNumber, since both have the
     * same type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rxNumber")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OrderDetailsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderDetailsRequest {
        var invoiceNumber: String? = null
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> invoiceNumber = nullableStringAdapter.fromJson(reader)
                // Example: {"rxNumber": null} throws unexpectedNull here, naming rxNumber and the
                // reader's path.
                1 -> rxNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                2 -> pharmacyNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which turns into a missingProperty
        // error; only invoiceNumber may stay null.
        return OrderDetailsRequest(
            invoiceNumber = invoiceNumber,
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber",
                reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
                "pharmacyNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invoiceNumber")
        nullableStringAdapter.toJson(writer, value_.invoiceNumber)
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.endObject()
    }
}
