/*
 * Turns a token JSON object into OktaTokenResponse and back. fromJson walks the keys once, sending
 * six scalar fields to a shared String adapter or an Int adapter. The nested configuration object
 * goes to an adapter Moshi supplies for OktaConfigurationResponse, and the result is built only
 * after the closing brace. All seven keys are required and non-null, and unknown keys are skipped.
 * toJson writes the seven keys in the same order as the option table.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * Moshi JsonAdapter for [OktaTokenResponse]
 * ```
 */
class OktaTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OktaTokenResponse>() {
    /**
     * Positions 0 through 6 in this list are the selectName results handled in fromJson, with
     * configuration at 6.
     */
    private val options = JsonReader.Options.of("refresh_token", "scope", "id_token",
            "token_type", "expires_in", "access_token", "configuration")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "refresh_token")
    /**
     * expires_in goes through the Int adapter, so a value such as 3600 is read as an Int and a
     * value that does not fit an Int makes parsing fail.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "expires_in")

    /**
     * Fetched from Moshi at construction, so nested configuration decoding is whatever adapter
     * that Moshi instance provides for OktaConfigurationResponse, and its failures propagate out
     * of fromJson.
     */
    private val oktaConfigurationResponseAdapter = moshi.adapter<OktaConfigurationResponse>(OktaConfigurationResponse::class.java, emptySet(), "configuration")


    override fun fromJson(reader: JsonReader): OktaTokenResponse {
        var refresh_token: String? = null
        var scope: String? = null
        var id_token: String? = null
        var token_type: String? = null
        // A boxed Int? lets null mean the key has not been seen yet, which a primitive Int could
        // not express.
        var expires_in: Int? = null
        var access_token: String? = null
        var configuration: OktaConfigurationResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> refresh_token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refresh_token", "refresh_token", reader)
                1 -> scope = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("scope", "scope", reader)
                2 -> id_token = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id_token", "id_token", reader)
                3 -> token_type = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("token_type", "token_type", reader)
                4 -> expires_in = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("expires_in", "expires_in", reader)
                5 -> access_token = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("access_token", "access_token", reader)
                // The delegate adapter consumes the nested object entirely, leaving the reader at
                // the next key of this object.
                6 -> configuration = oktaConfigurationResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("configuration", "configuration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor argument order, so when several are absent and
        // refresh_token is among them, the exception names refresh_token.
        return OktaTokenResponse(
                refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token",
                  reader),
                scope ?: throw Util.missingProperty("scope", "scope", reader),
				id_token ?: throw Util.missingProperty("id_token", "id_token", reader),
                token_type ?: throw Util.missingProperty("token_type", "token_type", reader),
				expires_in ?: throw Util.missingProperty("expires_in", "expires_in", reader),
				access_token ?: throw Util.missingProperty("access_token", "access_token", reader),
                configuration ?: throw Util.missingProperty("configuration", "configuration",
                  reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OktaTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refresh_token)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.name("id_token")
        stringAdapter.toJson(writer, value_.id_token)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.token_type)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expires_in)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.name("configuration")
        oktaConfigurationResponseAdapter.toJson(writer, value_.configuration)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39)
                .append("GeneratedJsonAdapter(").append("OktaTokenResponse").append(')').toString()
    }
}
