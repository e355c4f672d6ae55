/*
 * Reads and writes OktaRefreshTokenRequest as a one-key JSON object holding refreshToken. fromJson
 * ignores unrecognized keys and keeps the last refreshToken if the key repeats. It throws when the
 * key is missing or its value is null. toJson emits exactly that single key.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OktaRefreshTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OktaRefreshTokenRequest>() {
    private val options = JsonReader.Options.of("refreshToken")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "refreshToken")

    override fun fromJson(reader: JsonReader): OktaRefreshTokenRequest {
        var refreshToken: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 for refreshToken and -1 for any other name, so only these two
            // branches are needed.
            when (reader.selectName(options)) {
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OktaRefreshTokenRequest(
                refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OktaRefreshTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is the exact length of the result: 21 prefix characters, 23 for the class
        // name and one parenthesis.
        return StringBuilder(45)
                .append("GeneratedJsonAdapter(")
                .append("OktaRefreshTokenRequest")
                .append(')')
                .toString()
    }
}
