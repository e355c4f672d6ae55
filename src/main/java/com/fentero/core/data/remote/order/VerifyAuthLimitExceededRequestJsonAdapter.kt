/*
 * Converts VerifyAuthLimitExceededRequest to and from a JSON object with three required string
 * keys. fromJson fills one local per key and calls the primary constructor, and toJson writes the
 * three keys in a fixed order.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyAuthLimitExceededRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyAuthLimitExceededRequest>() {
    /**
     * The index of each name is what selectName returns, so this order must stay aligned with
     * branches 0 to 2 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "rxNumber", "pharmacyNumber", "invoiceNumber",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "rxNumber",
        )

    /**
     * The capacity 52 equals the result length: 21 for the prefix, 30 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("VerifyAuthLimitExceededRequest").append(')')
        }

    /**
     * Reads one JSON object; a repeated key overwrites the earlier value, and keys not in options
     * are discarded.
     */
    override fun fromJson(reader: JsonReader): VerifyAuthLimitExceededRequest {
        var rxNumber: String? = null
        var pharmacyNumber: String? = null
        var invoiceNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected at once with unexpectedNull, so a local is null after
                // the loop only when its key never appeared.
                0 -> rxNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "rxNumber", "rxNumber", reader,
                        )

                1 -> pharmacyNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pharmacyNumber",
                            "pharmacyNumber", reader,
                        )

                2 -> invoiceNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "invoiceNumber", "invoiceNumber",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the entire value, nested content included, so the next
                    // hasNext check starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required, so a key absent from the input throws missingProperty
        // here instead of producing an object.
        return VerifyAuthLimitExceededRequest(
            rxNumber =
                rxNumber
                    ?: throw Util.missingProperty(
                        "rxNumber",
                        "rxNumber", reader,
                    ),
            pharmacyNumber =
                pharmacyNumber
                    ?: throw Util.missingProperty(
                        "pharmacyNumber",
                        "pharmacyNumber", reader,
                    ),
            invoiceNumber =
                invoiceNumber
                    ?: throw Util.missingProperty(
                        "invoiceNumber",
                        "invoiceNumber", reader,
                    )
        )
    }

    /**
     * Writes all three keys each call, in the same order as the options list.
     */
    override fun toJson(
        writer: JsonWriter,
        value: VerifyAuthLimitExceededRequest?,
    ) {
        if (value == null) {
            // Rejects a null top-level value; wrap this adapter with nullSafe to allow writing
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value.rxNumber)

        writer.name("pharmacyNumber")
        stringAdapter.toJson(writer, value.pharmacyNumber)

        writer.name("invoiceNumber")
        stringAdapter.toJson(writer, value.invoiceNumber)

        writer.endObject()
    }
}
