/*
 * Converts between JSON objects and OktaConfigurationResponse values using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed option table and collects the
 * values into nullable locals. It builds the object only after the closing brace, so key order in
 * the input does not matter. toJson writes the five properties in a fixed order, passing each to a
 * String or List<String> adapter obtained once from the Moshi instance at construction.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * Moshi JsonAdapter for [OktaConfigurationResponse]
 * ```
 */
class OktaConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OktaConfigurationResponse>() {
    /**
     * Index order here is the contract for the when branches in fromJson: issuer is 0 and
     * redirectUri is 4, so reordering or inserting names shifts every branch.
     */
    private val options = JsonReader.Options.of("issuer", "clientId", "clientSecret", "scopes",
            "redirectUri")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "issuer")

    /**
     * Built as a parameterized List<String> type so that Moshi resolves an element-aware adapter
     * for scopes.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
		Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "scopes")

    override fun fromJson(reader: JsonReader): OktaConfigurationResponse {
        var issuer: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        var scopes: List<String>? = null
        var redirectUri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, while an explicit JSON null throws at
            // once rather than counting as absent.
            when (reader.selectName(options)) {
                0 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer",
                  "issuer", reader)
                1 -> clientId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clientId", "clientId", reader)
                2 -> clientSecret = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clientSecret", "clientSecret", reader)
                3 -> scopes = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("scopes", "scopes", reader)
                4 -> redirectUri = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("redirectUri", "redirectUri", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the five keys is absent, the matching missingProperty call throws, so a
        // response lacking, for example, redirectUri fails as a whole.
        return OktaConfigurationResponse(
                issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
                clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
                clientSecret ?: throw Util.missingProperty("clientSecret", "clientSecret", reader),
                scopes ?: throw Util.missingProperty("scopes", "scopes", reader),
                redirectUri ?: throw Util.missingProperty("redirectUri", "redirectUri", reader)
        )
    }

    /**
     * Null is rejected because this adapter has no null form; a nullSafe() wrapper handles null
     * before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: OktaConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issuer")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("scopes")
        listOfStringAdapter.toJson(writer, value_.scopes)
        writer.name("redirectUri")
        stringAdapter.toJson(writer, value_.redirectUri)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 47 equals the length of the built text: 21 characters of prefix, 25 for the
        // class name and one closing parenthesis.
        return StringBuilder(47)
                .append("GeneratedJsonAdapter(").append("OktaConfigurationResponse").append(')').toString()
    }
}
