/*
 * Converts MigrationStatusResponse to and from a JSON object with Moshi, matching keys by their
 * position in options. Reading collects each known field into a local nullable, skips unknown
 * keys, and builds the response only after the whole object has been consumed. Writing emits all
 * three keys in a fixed order, passing the optional flags to the nullable adapter even when they
 * are null.
 */
package com.fentero.core.data.local.mfa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MigrationStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MigrationStatusResponse>() {
    /**
     * The index of each name here must match the branches in fromJson: 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isOktaMigrated",
        "isOktaAdopted",
        "isLoadedToOkta")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isOktaMigrated")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isOktaAdopted")

    override fun fromJson(reader: JsonReader): MigrationStatusResponse {
        // Held as nullable so that a missing key can be told apart from false after the loop.
        var isOktaMigrated: Boolean? = null
        var isOktaAdopted: Boolean? = null
        var isLoadedToOkta: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isOktaMigrated = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for the required flag fails at once, rather than when
                    // the response is built.
                    if (isOktaMigrated == null) {
                        throw Util.unexpectedNull("isOktaMigrated",
                            "isOktaMigrated",
                            reader)
                    }
                }
                1 -> isOktaAdopted = nullableBooleanAdapter.fromJson(reader)
                2 -> isLoadedToOkta = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the required key never appeared, the elvis throws a missing-property error, while the
        // optional flags simply stay null.
        return MigrationStatusResponse(
            isOktaMigrated
                ?: throw Util.missingProperty("isOktaMigrated", "isOktaMigrated", reader),
            isOktaAdopted,
            isLoadedToOkta
        )
    }

    override fun toJson(writer: JsonWriter, value: MigrationStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isOktaMigrated")
        booleanAdapter.toJson(writer, value.isOktaMigrated)
        writer.name("isOktaAdopted")
        nullableBooleanAdapter.toJson(writer, value.isOktaAdopted)
        writer.name("isLoadedToOkta")
        nullableBooleanAdapter.toJson(writer, value.isLoadedToOkta)
        writer.endObject()
    }

    override fun toString(): String {
        // The number 45 is only the starting buffer capacity for the builder, not a limit on the
        // string.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("MigrationStatusResponse")
            append(')')
        }
    }
}
