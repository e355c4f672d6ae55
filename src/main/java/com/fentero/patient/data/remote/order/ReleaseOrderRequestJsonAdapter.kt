/*
 * Converts ReleaseOrderRequest to and from a JSON object with exactly the keys rxNumber and
 * pharmacyNumber, using one non-null String adapter for both. Reading skips unknown keys, rejects
 * an explicit null at once, and reports an absent key only after the object closes.
 */
package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ReleaseOrderRequest].
 */
class ReleaseOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReleaseOrderRequest>() {
    /**
     * Index 0 is rxNumber and 1 is pharmacyNumber, matching the when branches below.
     */
    private val options = JsonReader.Options.of("rxNumber", "pharmacyNumber")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "rxNumber")

    override fun toString(): String = "GeneratedJsonAdapter(ReleaseOrderRequest)"

    override fun fromJson(reader: JsonReader): ReleaseOrderRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"rxNumber":"A"} alone gets through the loop and fails here with a
        // missing-property error for pharmacyNumber.
        return ReleaseOrderRequest(
                rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReleaseOrderRequest?) {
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
