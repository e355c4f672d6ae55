/*
 * Serializes NotificationActivityRequest as a JSON object with two required string keys, messageId
 * and activity. Parsing enforces them in two stages. A key present with a null value fails as soon
 * as it is read, and a key that never appears fails after the object closes. Unknown keys are
 * skipped. Writing emits both keys in declaration order.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationActivityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationActivityRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "activity")
    /**
     * Both fields share this adapter because each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

    /**
     * 49 characters: 21 for the prefix, 27 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NotificationActivityRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationActivityRequest {
        reader.beginObject()
        var messageId: String? = null
        var activity: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    messageId = this.stringAdapter.fromJson(reader)
                    // Util.unexpectedNull builds a JsonDataException that names the property, the
                    // JSON key and the reader path.
                    if (messageId == null) {
                        throw Util.unexpectedNull("messageId", "messageId", reader)
                    }
                }
                1 -> {
                    activity = this.stringAdapter.fromJson(reader)
                    if (activity == null) {
                        throw Util.unexpectedNull("activity", "activity", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when the key was absent. For {"messageId":"m1"}, the activity check
        // below throws missingProperty.
        if (messageId == null) {
            throw Util.missingProperty("messageId", "messageId", reader)
        }
        if (activity == null) {
            throw Util.missingProperty("activity", "activity", reader)
        }
        return NotificationActivityRequest(messageId, activity)
    }

    override fun toJson(writer: JsonWriter, value: NotificationActivityRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        this.stringAdapter.toJson(writer, value.messageId)
        writer.name("activity")
        this.stringAdapter.toJson(writer, value.activity)
        writer.endObject()
    }
}
