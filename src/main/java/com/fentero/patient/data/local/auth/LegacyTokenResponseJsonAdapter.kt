/*
 * Reads and writes LegacyTokenResponse as a JSON object with one string field, ltpaToken2, using a
 * Moshi string adapter for its value. Unknown names are skipped on read, and a missing or null
 * token fails the read.
 */
package com.fentero.patient.data.local.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class LegacyTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LegacyTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ltpaToken2")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "ltpaToken2"
    )

    override fun toString(): String = "GeneratedJsonAdapter(LegacyTokenResponse)"

    override fun fromJson(reader: JsonReader): LegacyTokenResponse {
        var ltpaToken2: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for ltpaToken2 and -1 for any other name; if ltpaToken2 appears
            // twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> ltpaToken2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ltpaToken2", "ltpaToken2", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the name never appeared, because a present JSON null has already
        // thrown above.
        return LegacyTokenResponse(
            ltpaToken2 = ltpaToken2 ?: throw Util.missingProperty("ltpaToken2", "ltpaToken2", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LegacyTokenResponse?) {
        // Null values are refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ltpaToken2")
        stringAdapter.toJson(writer, value_.ltpaToken2)
        writer.endObject()
    }
}
