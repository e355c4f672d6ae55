/*
 * Converts between JSON and MeldeRelDrugRequest through Moshi, using one String adapter for both
 * fields. fromJson maps "ndc" to index 0 and "personNumber" to index 1. It rejects a null value as
 * soon as it is read and a missing key only after the object closes. toJson writes both keys in
 * that same order.
 */
package com.fentero.core.data.remote.melderel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MeldeRelDrugRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MeldeRelDrugRequest>() {
    /**
     * selectName returns each name's index in this list, and the when branches in fromJson match
     * on those indexes, so the order matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ndc", "personNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "ndc")

    /**
     * Capacity 44 is the exact length of "GeneratedJsonAdapter(MeldeRelDrugRequest)": 21 + 22 +
     * 1.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
                .append("MeldeRelDrugRequest")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): MeldeRelDrugRequest {
        reader.beginObject()
        var ndc: String? = null
        var personNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The elvis operator throws when the adapter yields null, so after this branch
                    // ndc is a non-null string.
                    ndc =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "ndc",
                                "ndc",
                                reader,
                            )
                }

                1 -> {
                    personNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "personNumber",
                                "personNumber",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value to be read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep this call independent of constructor order; if a key is absent from
        // the whole object, missingProperty is thrown, with ndc checked first.
        return MeldeRelDrugRequest(
            ndc = ndc ?: throw missingProperty("ndc", "ndc", reader),
            personNumber = personNumber ?: throw missingProperty("personNumber", "personNumber", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MeldeRelDrugRequest?,
    ) {
        // Null top-level values are refused, and nullable use has to go through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ndc")
        stringAdapter.toJson(writer, value.ndc)
        writer.name("personNumber")
        stringAdapter.toJson(writer, value.personNumber)
        writer.endObject()
    }
}
