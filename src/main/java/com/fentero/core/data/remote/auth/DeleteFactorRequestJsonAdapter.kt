/*
 * Reads and writes DeleteFactorRequest as a JSON object with two required strings, type and
 * phoneId. Both fields share one String adapter. fromJson fills two nullable locals while scanning
 * names in any order, then builds the request only if both were seen.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeleteFactorRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteFactorRequest>() {
    /**
     * selectName returns 0 for type, 1 for phoneId, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "phoneId")

    /**
     * The third argument names the property only for error messages, and phoneId reuses this same
     * adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    /**
     * The capacity 41 only presizes the builder: 21 characters of prefix, 19 of the class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeleteFactorRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteFactorRequest {
        var type: String? = null
        var phoneId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                    reader)
                1 -> phoneId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneId",
                    "phoneId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"sms"} on its own reaches this point with phoneId null and fails as
        // missing.
        return DeleteFactorRequest(
            type = type ?: throw missingProperty("type", "type", reader),
            phoneId = phoneId ?: throw missingProperty("phoneId", "phoneId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteFactorRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("phoneId")
        stringAdapter.toJson(writer, value.phoneId)
        writer.endObject()
    }
}
