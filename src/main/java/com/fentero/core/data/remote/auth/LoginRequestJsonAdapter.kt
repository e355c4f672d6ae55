/*
 * Serializes and parses LoginRequest as a flat JSON object of four string fields, all read and
 * written through one shared nullable string adapter. Parsing accepts any subset of keys, leaves
 * absent ones null and ignores unknown keys. No field is required, so an empty object yields a
 * request with every property null.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
    /**
     * The order of these keys fixes the selectName indexes 0 to 3 that fromJson uses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "password",
        "deviceId",
        "deviceCredential"
    )
    /**
     * One adapter serves all four fields because each of them is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): LoginRequest {
        var userId: String? = null
        var password: String? = null
        var deviceId: String? = null
        var deviceCredential: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> password = nullableStringAdapter.fromJson(reader)
                2 -> deviceId = nullableStringAdapter.fromJson(reader)
                3 -> deviceCredential = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoginRequest(userId, password, deviceId, deviceCredential)
    }

    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        // A null request is refused here, so callers must wrap the adapter with nullSafe() to
        // write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order as they appear in options.
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("deviceCredential")
        nullableStringAdapter.toJson(writer, value.deviceCredential)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("LoginRequest")
            append(')')
        }
    }
}
