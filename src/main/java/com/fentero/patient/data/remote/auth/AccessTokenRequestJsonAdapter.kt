/*
 * Reads and writes AccessTokenRequest as a JSON object with one required string member,
 * ltpaToken2, using a String adapter taken from the supplied Moshi instance. fromJson skips any
 * other member. It fails when the token is JSON null and also when it never appears. toJson
 * refuses a null request.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccessTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccessTokenRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ltpaToken2")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "ltpaToken2"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AccessTokenRequest)"

    override fun fromJson(reader: JsonReader): AccessTokenRequest {
        var ltpaToken2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A null value throws at once, naming the field and the reader's path, instead
                    // of waiting for the missing-property check after the loop.
                    ltpaToken2 = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "ltpaToken2", "ltpaToken2", reader
                            )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ltpaToken2 can be null here only if the key was absent, as in an empty object {}.
        return AccessTokenRequest(
            ltpaToken2 = ltpaToken2 ?:
                    throw Util.missingProperty("ltpaToken2", "ltpaToken2", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccessTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ltpaToken2")
        this.stringAdapter.toJson(writer, value_.ltpaToken2)
        writer.endObject()
    }
}
