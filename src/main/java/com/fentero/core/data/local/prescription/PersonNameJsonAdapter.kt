/*
 * Converts PersonName to and from a JSON object with the string keys "first" and "last" through
 * Moshi. fromJson walks the object's keys, matching them against a prebuilt options list, and
 * skips unknown keys. After the object closes, it fails if either key was absent. toJson always
 * writes both keys, first and then last.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonNameJsonAdapter(moshi: Moshi) : JsonAdapter<PersonName>() {
    /**
     * The position of each name in this list is the index selectName returns: 0 for "first", 1 for
     * "last".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last")

    /**
     * A single String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PersonName").append(')')
    }

    override fun fromJson(reader: JsonReader): PersonName {
        var first: String? = null
        var last: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws unexpectedNull right away rather
                // than being stored.
                0 -> first = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first", reader)
                1 -> last = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
                -1 -> {
                    // An unrecognized key needs both its name and its value skipped to leave the
                    // reader at the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty. For example, {"first":"Ana"} fails on "last".
        return PersonName(
            first = first ?: throw Util.missingProperty("first", "first", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonName?) {
        // A null PersonName is rejected here; a nullable value needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer, value.first)
        writer.name("last")
        stringAdapter.toJson(writer, value.last)
        writer.endObject()
    }
}
