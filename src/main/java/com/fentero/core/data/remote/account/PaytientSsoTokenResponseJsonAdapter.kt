/*
 * Reads and writes PaytientSsoTokenResponse as a JSON object whose only key is ssoKey, using a
 * Moshi String adapter resolved at construction. Parsing ignores other keys and requires ssoKey to
 * be present and non-null.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PaytientSsoTokenResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaytientSsoTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ssoKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "ssoKey")

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PaytientSsoTokenResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): PaytientSsoTokenResponse {
        var ssoKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null ssoKey fails here with unexpectedNull; a repeated key keeps the last
                    // value.
                    ssoKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoKey",
                        "ssoKey", reader)
                }
                -1 -> {
                    // Any other key is skipped together with its value, so a response with extra
                    // fields still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object never contained ssoKey, the local is still null and missingProperty is
        // thrown.
        return PaytientSsoTokenResponse(
            ssoKey = ssoKey ?: throw Util.missingProperty("ssoKey", "ssoKey", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PaytientSsoTokenResponse?) {
        // Null input is rejected outright, so callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssoKey")
        stringAdapter.toJson(writer, value_.ssoKey)
        writer.endObject()
    }
}
