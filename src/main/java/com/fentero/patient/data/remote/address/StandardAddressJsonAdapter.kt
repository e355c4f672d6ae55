/*
 * Reads and writes StandardAddress as a JSON object in which addressLine2 may be absent or null,
 * while the other four keys must be present and non-null. fromJson matches each name to an index
 * in the options table. It decodes the value through either a non-null or a nullable String
 * adapter, depending on the field. It checks the required fields only after the object ends.
 * toJson writes all five keys through the same two adapters; whether a null addressLine2 appears
 * as null or is dropped depends on the writer's serializeNulls setting.
 */
package com.fentero.patient.data.remote.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StandardAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandardAddress>() {

    /**
     * Each name's position here is the branch number in fromJson's when, so reordering these names
     * without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "addressLine1", "addressLine2", "city", "state", "zip"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "addressLine1"
        )
    /**
     * This adapter is used only for addressLine2, so a JSON null there is accepted instead of
     * raising an unexpected-null error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "addressLine2"
        )

    override fun toString(): String = "GeneratedJsonAdapter(StandardAddress)"

    override fun fromJson(
        reader: com.squareup.moshi.JsonReader
    ): StandardAddress {
        var addressLine1: String? = null
        // addressLine2 needs no check after the loop, because an absent key and a null value both
        // leave it null, which the constructor accepts.
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // Unknown names are skipped together with their values
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    addressLine1 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "addressLine1",
                                "addressLine1",
                                reader
                            )
                }
                1 -> {
                    addressLine2 = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    city =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "city",
                                "city",
                                reader
                            )
                }
                3 -> {
                    state =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "state",
                                "state",
                                reader
                            )
                }
                4 -> {
                    zip =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "zip",
                                "zip",
                                reader
                            )
                }
            }
        }
        reader.endObject()
        // Each required field still null here was never seen, so it throws a missing-property
        // error; for example, an object with only addressLine1, city and state fails on zip.
        return StandardAddress(
            addressLine1
                ?: throw Util.missingProperty(
                    "addressLine1",
                    "addressLine1",
                    reader
                ),
            addressLine2,
            city
                ?: throw Util.missingProperty("city", "city", reader),
            state
                ?: throw Util.missingProperty("state", "state", reader),
            zip
                ?: throw Util.missingProperty("zip", "zip", reader)
        )
    }

    override fun toJson(
        writer: com.squareup.moshi.JsonWriter,
        value: StandardAddress?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }
}
