/*
 * Maps MfaEnrollStatusResponse to and from a JSON object holding one mfaStatus string. fromJson
 * skips unknown keys and requires mfaStatus to be present and non-null. It passes any string
 * through unchecked, so values outside the companion constants still parse.
 */
package com.fentero.core.data.remote.mfa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaEnrollStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MfaEnrollStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mfaStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mfaStatus")

    override fun toString(): String = "GeneratedJsonAdapter(MfaEnrollStatusResponse)"

    override fun fromJson(reader: JsonReader): MfaEnrollStatusResponse {
        var mfaStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"mfaStatus":null} fails here, while {} gets past the loop and then
                // fails at the missingProperty check.
                0 -> mfaStatus = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mfaStatus", "mfaStatus", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MfaEnrollStatusResponse(
            mfaStatus ?: throw Util.missingProperty("mfaStatus", "mfaStatus", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MfaEnrollStatusResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("mfaStatus")
        // The status is written exactly as stored, so a round trip keeps its text.
        stringAdapter.toJson(writer, value.mfaStatus)
        writer.endObject()
    }
}
