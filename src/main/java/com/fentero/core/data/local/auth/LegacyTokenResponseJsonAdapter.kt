/*
 * Reads and writes LegacyTokenResponse as a JSON object whose only recognised key is ltpaToken2.
 * Any other key is skipped, and the token must be present and non-null.
 */
package com.fentero.core.data.local.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class LegacyTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LegacyTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ltpaToken2")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ltpaToken2")

    override fun fromJson(reader: JsonReader): LegacyTokenResponse {
        var ltpaToken2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins: {"ltpaToken2":"a","ltpaToken2":"b"}
                // yields "b".
                0 -> ltpaToken2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ltpaToken2",
                    "ltpaToken2", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with no token means the key never appeared, which Util.missingProperty
        // reports, as opposed to an explicit null caught above.
        return LegacyTokenResponse(ltpaToken2 ?: throw Util.missingProperty("ltpaToken2", "ltpaToken2",
            reader))
    }

    /**
     * A null response is refused rather than written as JSON null; wrapping the adapter with
     * nullSafe() lifts that.
     */
    override fun toJson(writer: JsonWriter, value: LegacyTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ltpaToken2")
        stringAdapter.toJson(writer, value.ltpaToken2)
        writer.endObject()
    }

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(LegacyTokenResponse)".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LegacyTokenResponse").append(')')
    }
}
