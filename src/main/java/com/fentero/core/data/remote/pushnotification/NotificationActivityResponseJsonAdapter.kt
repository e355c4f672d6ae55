/*
 * Converts NotificationActivityResponse to and from a JSON object whose three string keys,
 * deviceId, messageId and activity, are all required. One String delegate handles every field.
 * fromJson collects values into nullable locals while it scans the keys and rejects explicit nulls
 * at once. After endObject it rejects any key that never appeared, then builds the non-null
 * result. toJson rejects a null object and writes the keys in declaration order.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationActivityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationActivityResponse>() {
    /**
     * Option indices 0 to 2 map to the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "messageId", "activity")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    /**
     * 50 = 21 prefix + 28 type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("NotificationActivityResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationActivityResponse {
        reader.beginObject()
        var deviceId: String? = null
        var messageId: String? = null
        var activity: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    deviceId = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is reported here, separately from a missing key.
                    if (deviceId == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                1 -> {
                    messageId = this.stringAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "messageId", reader)
                    }
                }
                2 -> {
                    activity = this.stringAdapter.fromJson(reader)
                    if (activity == null) {
                        throw Util.unexpectedNull("activity", "activity", reader)
                    }
                }
                -1 -> {
                    // selectName does not consume names outside the option table. Both the name
                    // and its whole value, even a nested object, are therefore skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so if several keys are absent the error names deviceId
        // first.
        if (deviceId == null) {
            throw Util.missingProperty("deviceId", "deviceId", reader)
        }
        if (messageId == null) {
            throw Util.missingProperty("messageId", "messageId", reader)
        }
        if (activity == null) {
            throw Util.missingProperty("activity", "activity", reader)
        }
        return NotificationActivityResponse(deviceId, messageId, activity)
    }

    override fun toJson(writer: JsonWriter, value: NotificationActivityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        this.stringAdapter.toJson(writer, value.deviceId)
        writer.name("messageId")
        this.stringAdapter.toJson(writer, value.messageId)
        writer.name("activity")
        this.stringAdapter.toJson(writer, value.activity)
        writer.endObject()
    }
}
