/*
 * Converts AdherenceReminderResult to and from a JSON object with four required keys, using Moshi.
 * One String adapter serves the three text fields and one LocalDateTime adapter serves
 * reminderDateTime; both are taken from the Moshi instance once, at construction. Reading matches
 * each key by its index in options and fills one local per field. The result is built only after
 * the object closes, so an absent key fails only at that point.
 */
package com.fentero.core.data.remote.reminders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class AdherenceReminderResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdherenceReminderResult>() {
    /**
     * The when branches in fromJson match on the index of each name here, so reordering these
     * names without renumbering those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "templateId",
            "templateRevisionId",
            "reminderDateTime",
            "resultType",
        )

    private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(kotlin.String::class.java, emptySet(), "templateId")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
                moshi.adapter(LocalDateTime::class.java, emptySet(), "reminderDateTime")

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(")
            append("AdherenceReminderResult")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AdherenceReminderResult {
        reader.beginObject()
        var templateId: String? = null
        var templateRevisionId: String? = null
        var reminderDateTime: LocalDateTime? = null
        var resultType: String? = null
        while (reader.hasNext()) {
            // A JSON null for any known key throws at once through unexpectedNull, and a key that
            // appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> templateId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("templateId", "templateId", reader)
                1 -> templateRevisionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("templateRevisionId", "templateRevisionId", reader)
                2 -> reminderDateTime = localDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reminderDateTime", "reminderDateTime", reader)
                3 -> resultType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resultType", "resultType", reader)
                -1 -> {
                    // Unknown name: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are checked only after endObject. For input holding only templateId, the
        // whole object is consumed first, and then missingProperty is thrown for
        // templateRevisionId, the first absent key in constructor order.
        reader.endObject()
        return AdherenceReminderResult(
            templateId ?: throw Util.missingProperty("templateId", "templateId", reader),
            templateRevisionId ?: throw Util.missingProperty("templateRevisionId", "templateRevisionId", reader),
            reminderDateTime ?: throw Util.missingProperty("reminderDateTime", "reminderDateTime", reader),
            resultType ?: throw Util.missingProperty("resultType", "resultType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdherenceReminderResult?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so every key that fromJson requires is
        // present in the output.
        writer.beginObject()
        writer.name("templateId")
        stringAdapter.toJson(writer, value_.templateId)
        writer.name("templateRevisionId")
        stringAdapter.toJson(writer, value_.templateRevisionId)
        writer.name("reminderDateTime")
        localDateTimeAdapter.toJson(writer, value_.reminderDateTime)
        writer.name("resultType")
        stringAdapter.toJson(writer, value_.resultType)
        writer.endObject()
    }
}
