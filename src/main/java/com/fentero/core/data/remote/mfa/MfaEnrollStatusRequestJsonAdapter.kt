/*
 * Reads and writes MfaEnrollStatusRequest as a JSON object with a single id key, using a String
 * adapter taken from Moshi. fromJson ignores other keys and builds the request only after the
 * object is closed, and toJson writes the object back with just id.
 */
package com.fentero.core.data.remote.mfa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaEnrollStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MfaEnrollStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(MfaEnrollStatusRequest)"

    override fun fromJson(reader: JsonReader): MfaEnrollStatusRequest {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws unexpectedNull at once, while a missing id is caught
                // after endObject by missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MfaEnrollStatusRequest(
            id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MfaEnrollStatusRequest?) {
        // Writing null throws rather than emitting JSON null, so a null request never reaches
        // beginObject.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
