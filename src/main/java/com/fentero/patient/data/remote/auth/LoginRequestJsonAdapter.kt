/*
 * Converts a LoginRequest to and from a JSON object with four string fields, any of which may be
 * null. fromJson scans names in any order into local variables, skips names it does not know, and
 * then builds the request. toJson always writes all four names, including those whose value is
 * null. Both directions share the name table and one nullable String adapter.
 */
package com.fentero.patient.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [LoginRequest].
 */
class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {

    /**
     * The order of these names sets the indices that selectName returns and that fromJson matches
     * as 0 to 3, so reordering them puts values into the wrong fields.
     */
    private val options: Options = Options.of("userId", "password", "deviceId", "deviceCredential")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"

    override fun fromJson(reader: JsonReader): LoginRequest {
        reader.beginObject()
        // Every local starts as null, so a field absent from the JSON gives null rather than an
        // error; a repeated name overwrites the earlier value, so the last one wins.
        var userId: String? = null
        var password: String? = null
        var deviceId: String? = null
        var deviceCredential: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> password = nullableStringAdapter.fromJson(reader)
                2 -> deviceId = nullableStringAdapter.fromJson(reader)
                3 -> deviceCredential = nullableStringAdapter.fromJson(reader)
                else -> {
                    // Both the unknown name and its value must be consumed, or the next hasNext
                    // and selectName would read from the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return LoginRequest(userId, password, deviceId, deviceCredential)
    }

    override fun toJson(writer: JsonWriter, `value_`: LoginRequest?) {
        if (`value_` == null) {
            // A null request is rejected instead of being written as JSON null, unless the adapter
            // is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, `value_`.userId)
        writer.name("password")
        nullableStringAdapter.toJson(writer, `value_`.password)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, `value_`.deviceId)
        writer.name("deviceCredential")
        nullableStringAdapter.toJson(writer, `value_`.deviceCredential)
        writer.endObject()
    }
}
