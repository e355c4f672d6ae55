/*
 * Parses and writes ValvarexSsoTokenResponse, a JSON object whose only required member is the
 * string ssoToken. fromJson scans the object, keeps the last ssoToken it finds and discards other
 * members. It fails if the token was absent, and a JSON null value for the token fails at once.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValvarexSsoTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValvarexSsoTokenResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ssoToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "ssoToken")

    override fun toString(): String = "GeneratedJsonAdapter(ValvarexSsoTokenResponse)"

    override fun fromJson(reader: JsonReader): ValvarexSsoTokenResponse {
        var ssoToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    ssoToken = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ssoToken", "ssoToken", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so extra members of any
                    // shape do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValvarexSsoTokenResponse(
            ssoToken = ssoToken ?:
                    throw Util.missingProperty("ssoToken", "ssoToken", reader)
        )
    }

    /**
     * Requires a non-null response, and writes the token under the same name that options reads.
     */
    override fun toJson(writer: JsonWriter, value_: ValvarexSsoTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssoToken")
        this.stringAdapter.toJson(writer, value_.ssoToken)
        writer.endObject()
    }
}
