/*
 * Reads and writes ExchangeRefreshTokenResponse as a JSON object keyed by the snake_case names.
 * fromJson walks the object once, matches each key against options, stores the value in a nullable
 * local and skips unknown keys. After endObject it checks that the five required values arrived.
 * toJson writes all six keys in declaration order and refuses a null response.
 */
package com.fentero.patient.data.remote.okta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ExchangeRefreshTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeRefreshTokenResponse>() {
    /**
     * The position of each name is the index selectName returns, which the when branches below
     * match. Reordering one without the other stores values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token_type", "expires_in", "access_token", "scope", "refresh_token",
            "client_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tokenType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "expiresIn")
    /**
     * Only client_id uses the nullable adapter, so it is the one key whose JSON null is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clientId")

    override fun fromJson(reader: JsonReader): ExchangeRefreshTokenResponse {
        var tokenType: String? = null
        var expiresIn: Int? = null
        var accessToken: String? = null
        var scope: String? = null
        var refreshToken: String? = null
        var clientId: String? = null

        reader.beginObject()
        // Each key assigns its local, so a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tokenType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                // A null expires_in throws unexpectedNull instead of leaving the Int unset.
                1 -> expiresIn = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                2 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                3 -> scope = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scope", "scope", reader)
                4 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                }
                // An absent client_id and an explicit null both leave clientId null.
                5 -> clientId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported here, after the whole object has been read. For
        // example, a body without scope fails with missingProperty for scope.
        return ExchangeRefreshTokenResponse(
            tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
            clientId = clientId
        )
    }

    override fun toJson(writer: JsonWriter, value: ExchangeRefreshTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("client_id")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.endObject()
    }

    /**
     * The capacity of 50 is the exact length of the result: 21 characters of prefix, 28 of the
     * class name and 1 closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(50).append("GeneratedJsonAdapter(").append("ExchangeRefreshTokenResponse")
            .append(')').toString()
    }
}
