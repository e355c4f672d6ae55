/*
 * Converts between JSON and DraveRioValidationIssue, an object with two required string fields,
 * message and path, using one String adapter from Moshi for both. fromJson accepts keys in any
 * order and skips unknown ones. It rejects an explicit null at once and reports an absent key only
 * after the object ends. toJson writes message and then path.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "ktlint:standard:max-line-length", "ktlint:standard:function-signature")
class DraveRioValidationIssueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraveRioValidationIssue>() {
    /**
     * Index 0 is message and index 1 is path, and this must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "message",
            "path",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(${"DraveRioValidationIssue"})"

    override fun fromJson(reader: JsonReader): DraveRioValidationIssue {
        var message: String? = null
        var path: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate of the same key replaces the value read earlier.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> path = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("path", "path", reader)
                -1 -> {
                    // Unrecognised keys are skipped along with their values rather than causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"message":"x"} reaches this point with path still null, so missingProperty
        // throws for path.
        return DraveRioValidationIssue(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DraveRioValidationIssue?) {
        // Writing a null issue throws, and nullSafe() is the way to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
