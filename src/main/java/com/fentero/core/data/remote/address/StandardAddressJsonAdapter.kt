/*
 * Converts StandardAddress to and from a JSON object with keys addressLine1, addressLine2, city,
 * state and zip. fromJson stores each key's value in a local as the key appears and skips keys it
 * does not know. It builds the address only after the object closes. A required key with a JSON
 * null throws at once, while a required key that never appears throws only at construction. toJson
 * writes all five keys in a fixed order.
 */
package com.fentero.core.data.remote.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class StandardAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandardAddress>() {
    /**
     * The index of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("addressLine1", "addressLine2", "city", "state", "zip")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "addressLine1")
    /**
     * This adapter is built for the same String type but typed nullable, so a JSON null for
     * addressLine2 is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressLine2")

    override fun fromJson(reader: JsonReader): StandardAddress {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null

        reader.beginObject()
        // A key seen twice overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addressLine1 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                3 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                4 -> zip = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zip", "zip", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing addressLine2 and an explicit null both end up as null here. Each required
        // field left unset throws missingProperty.
        return StandardAddress(
            addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
            addressLine2 = addressLine2,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StandardAddress?) {
        // Only non-null values are accepted; callers writing nullable values wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("StandardAddress")
            .append(')').toString()
    }
}
