/*
 * Converts CustomerFeedback to and from a JSON object of five string fields, accepting the names
 * in any order. fromJson gathers each value into a nullable local and builds the object only after
 * the closing brace, so every field must appear. toJson writes the fields in a fixed order. One
 * String adapter, resolved from Moshi at construction, serves all five fields in both directions.
 */
package com.fentero.patient.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress(
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantBackticks"
)
internal class CustomerFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerFeedback>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 4
     * must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "appVersion", "device", "profileId", "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    override fun fromJson(reader: JsonReader): CustomerFeedback {
        var platform: String? = null
        var appVersion: String? = null
        var device: String? = null
        var profileId: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the index of a known name and consumes it; for any other name it returns -1
            // and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once, while an absent key fails later in
                    // the constructor call; a repeated key keeps its last value.
                    platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                1 -> {
                    appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                }
                2 -> {
                    device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                }
                3 -> {
                    profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId", "profileId", reader)
                }
                4 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"platform":"android"} alone reaches here with appVersion still null, so
        // missingProperty is thrown for appVersion.
        return CustomerFeedback(
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            device = device ?: throw Util.missingProperty("device", "device", reader),
            profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CustomerFeedback?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("profileId")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length of "GeneratedJsonAdapter(CustomerFeedback)": 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CustomerFeedback").append(')')
    }
}
