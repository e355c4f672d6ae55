/*
 * Converts CommunicationPreferencesResponse to and from JSON. fromJson reads the object key by
 * key: it fills three nullable strings through a shared string adapter and reads the nested
 * preferences through the Preferences adapter taken from the same Moshi instance. Unknown keys are
 * skipped. No defaults apply: a missing or null preferences value aborts parsing with an
 * exception, while absent strings stay null.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for CommunicationPreferencesResponse; the nested Preferences
 * are handled by the adapter Moshi provides for them.
 */
class CommunicationPreferencesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommunicationPreferencesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "voiceNumber",
        "textNumber",
        "preferences",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * Resolved once at construction, so every parse reuses the same Preferences adapter.
     */
    private val preferencesAdapter: JsonAdapter<Preferences> =
        moshi.adapter(Preferences::class.java, emptySet(), "preferences")

    override fun fromJson(reader: JsonReader): CommunicationPreferencesResponse {
        reader.beginObject()

        var email: String? = null
        var voiceNumber: String? = null
        var textNumber: String? = null
        var preferences: Preferences? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> voiceNumber = nullableStringAdapter.fromJson(reader)
                2 -> textNumber = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for preferences throws here through unexpectedNull, before
                // the object ends. A missing key is caught later by missingProperty.
                3 -> preferences = preferencesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preferences", "preferences", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absent email, voiceNumber or textNumber keys leave nulls, which the constructor accepts.
        // A repeated key keeps its last value.
        return CommunicationPreferencesResponse(
            email = email,
            voiceNumber = voiceNumber,
            textNumber = textNumber,
            preferences = preferences
                ?: throw Util.missingProperty("preferences", "preferences", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunicationPreferencesResponse?) {
        // Non-null values only; wrap with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("voiceNumber")
        nullableStringAdapter.toJson(writer, value.voiceNumber)

        writer.name("textNumber")
        nullableStringAdapter.toJson(writer, value.textNumber)

        // preferences is non-null in the class, so this always writes a nested object through its
        // own adapter.
        writer.name("preferences")
        preferencesAdapter.toJson(writer, value.preferences)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CommunicationPreferencesResponse"})"
}
