/*
 * Converts AccessTokenRequest to and from a JSON object with one string field, ltpaToken2. Reading
 * walks the object's names, matches them against a prebuilt option list, and requires the field to
 * be present and non-null. Writing emits the same single field.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * GENERATED WITH MOSHI
 */
class AccessTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenRequest>() {
    /**
     * selectName returns index 0 of these options for ltpaToken2, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ltpaToken2")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "ltpaToken2")
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AccessTokenRequest"})"
    }

    override fun fromJson(reader: JsonReader): AccessTokenRequest {
        var ltpaToken2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and a repeated key overwrites the earlier
                // value.
                0 -> ltpaToken2 = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "ltpaToken2", "ltpaToken2", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object is read, so field order does not matter.
        return AccessTokenRequest(
                ltpaToken2 = ltpaToken2 ?: throw missingProperty("ltpaToken2", "ltpaToken2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccessTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ltpaToken2")
        stringAdapter.toJson(writer, value.ltpaToken2)
        writer.endObject()
    }
}
