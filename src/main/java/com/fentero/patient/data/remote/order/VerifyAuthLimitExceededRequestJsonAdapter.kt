/*
 * Converts a VerifyAuthLimitExceededRequest to and from a JSON object with the three string keys
 * rxNumber, pharmacyNumber and invoiceNumber, using one shared String adapter. Reading collects
 * values in locals and builds the request only after endObject, so every key must be present and
 * non-null. Writing emits the three keys in a fixed order.
 */
package com.fentero.patient.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class VerifyAuthLimitExceededRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyAuthLimitExceededRequest>() {
    /**
     * The index of each name here is what selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber", "invoiceNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "rxNumber"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(VerifyAuthLimitExceededRequest)"
    }

    override fun fromJson(reader: JsonReader): VerifyAuthLimitExceededRequest {
        reader.beginObject()

        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var invoiceNumber: String? = null
        // Key order in the input does not matter, and a repeated key overwrites the earlier value,
        // so {"rxNumber":"A","rxNumber":"B"} yields B.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped; an unknown key such as "extra" is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here through unexpectedNull, while an absent key is
                // caught only after the loop by missingProperty.
                0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber", "rxNumber", reader)
                1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
                2 -> invoiceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoiceNumber", "invoiceNumber", reader)
            }
        }
        reader.endObject()
        return VerifyAuthLimitExceededRequest(
            rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
            pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber", "pharmacyNumber", reader),
            invoiceNumber = invoiceNumber ?: throw Util.missingProperty("invoiceNumber", "invoiceNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifyAuthLimitExceededRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value_.pharmacyNumber)
        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value_.invoiceNumber)
        writer.endObject()
    }
}
