/*
 * Maps OktaTokenRequest to and from a JSON object whose only recognized key is stateToken. Parsing
 * skips any other key and fails on a null or absent stateToken, so a constructed request always
 * carries a non-null token.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OktaTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OktaTokenRequest>() {
    private val options = JsonReader.Options.of("stateToken")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "stateToken")

    override fun fromJson(reader: JsonReader): OktaTokenRequest {
        var stateToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stateToken = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("stateToken", "stateToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject has consumed the whole object, so a stateToken appearing
        // anywhere in it is already captured.
        return OktaTokenRequest(stateToken ?: throw Util.missingProperty("stateToken",
          "stateToken", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OktaTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stateToken")
        stringAdapter.toJson(writer, value_.stateToken)
        writer.endObject()
    }

    /**
     * Returns a constant label instead of building it with a StringBuilder, yet yields the same
     * format as the other adapters.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OktaTokenRequest)"
}
