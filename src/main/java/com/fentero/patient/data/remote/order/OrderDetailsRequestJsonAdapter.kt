/*
 * Converts OrderDetailsRequest to and from a JSON object keyed invoiceNumber, rxNumber and
 * pharmacyNumber, using one nullable and one non-null String adapter from Moshi. Every property is
 * a constructor parameter without a default, so reading needs no mask or reflection and always
 * ends in the primary constructor.
 */
package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [OrderDetailsRequest].
 */
class OrderDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailsRequest>() {
    /**
     * selectName returns each key's position in this list, 0 to 2, which the when branches in
     * fromJson depend on.
     */
    private val options = JsonReader.Options.of("invoiceNumber", "rxNumber", "pharmacyNumber")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "invoiceNumber")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "rxNumber")

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsRequest)"

    override fun fromJson(reader: JsonReader): OrderDetailsRequest {
        var invoiceNumber: String? = null
        var rxNumber: String? = null
        var pharmacyNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key and an explicit null both leave invoiceNumber null; a repeated key
                // keeps its last value.
                0 -> invoiceNumber = nullableStringAdapter.fromJson(reader)
                1 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                2 -> pharmacyNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                -1 -> {
                    // Unrecognised keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required keys are only reported here, after the whole object has been consumed.
        return OrderDetailsRequest(
                invoiceNumber = invoiceNumber,
                rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailsRequest?) {
        if (value_ == null) {
            // This adapter does not accept null; a nullSafe() wrapper is what handles null values.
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
