/*
 * Reads and writes ReleaseOrderRequest as a JSON object with Moshi's streaming API, sharing one
 * String adapter between both fields. fromJson requires both keys with non-null values. An
 * explicit null fails as soon as it is read, while a missing key fails only after the object
 * closes. Unknown keys are skipped.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReleaseOrderRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReleaseOrderRequest>() {
    /**
     * selectName returns 0 for rxNumber and 1 for pharmacyNumber, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rxNumber",
        "pharmacyNumber",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rxNumber")

    /**
     * The capacity 41 is 21 characters of prefix, 19 for ReleaseOrderRequest and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReleaseOrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ReleaseOrderRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rxNumber = stringAdapter.fromJson(reader)
                    // The String adapter may return null for a JSON null, so the non-null field is
                    // checked here.
                    if (rxNumber == null) {
                        throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                    }
                }
                1 -> {
                    pharmacyNumber = stringAdapter.fromJson(reader)
                    if (pharmacyNumber == null) {
                        throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"rxNumber":"A1"} the loop ends with pharmacyNumber still null, so missingProperty
        // is thrown at this point.
        return ReleaseOrderRequest(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
                    "pharmacyNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReleaseOrderRequest?) {
        // Writing a null request throws instead of emitting JSON null, unless the caller wraps the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.endObject()
    }
}
