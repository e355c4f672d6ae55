/*
 * Converts StandardAddressResponse to and from JSON for Moshi. fromJson walks the object one key
 * at a time and matches each name by its index in options. It stores each value in a local and
 * builds the response only after the object closes. toJson writes all five keys in a fixed order.
 * Both string adapters come from the Moshi instance passed in and differ only in whether they
 * accept null.
 */
package com.fentero.core.data.remote.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated from [JsonClass] annotation processing.
 *
 * See [JsonAdapter.nullSafe], [JsonAdapter.lenient].
 */
@Suppress("NullableProblems")
class StandardAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StandardAddressResponse>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering this list requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addressLine1",
            "addressLine2", "city", "state", "zip")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "addressLine1")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "addressLine2")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StandardAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StandardAddressResponse {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once here. A key that never
                // appears is caught only after endObject.
                0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("addressLine1", "addressLine1", reader)
                // addressLine2 accepts both an explicit null and a missing key, and in either case
                // it stays null.
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("city", "city", reader)
                3 -> state = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("state", "state", reader)
                4 -> zip = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("zip", "zip", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value of an unrecognized key are consumed, so extra
                    // server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here was absent from the object. For example,
        // {"city":"X","state":"Y","zip":"1"} throws missingProperty for addressLine1.
        return StandardAddressResponse(
                addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1",
                        "addressLine1", reader),
                addressLine2 = addressLine2,
                city = city ?: throw Util.missingProperty("city", "city", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
        )
    }

    /**
     * Null input is rejected; callers that must write null use the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value_: StandardAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.endObject()
    }
}
