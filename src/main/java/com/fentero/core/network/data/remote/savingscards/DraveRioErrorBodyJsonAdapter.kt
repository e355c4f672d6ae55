/*
 * Converts between JSON objects and DraveRioErrorBody. fromJson reads "code" and "message" with a
 * shared string adapter and passes the "details" value to an adapter for DraveRioErrorDetails.
 * Each of the three keys must be present and non-null, and unknown keys are skipped. toJson writes
 * code, message and details in that order, delegating details to the same nested adapter.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DraveRioErrorBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraveRioErrorBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "details")

  /**
   * Shared by both string fields, code and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Any error raised while reading the nested details value propagates out of fromJson unchanged.
   */
  private val draveRioErrorDetailsAdapter: JsonAdapter<DraveRioErrorDetails> =
      moshi.adapter(DraveRioErrorDetails::class.java, emptySet(), "details")

  override fun fromJson(reader: JsonReader): DraveRioErrorBody {
    // All three locals start as null to record whether their key was seen.
    var code: String? = null
    var message: String? = null
    var details: DraveRioErrorDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
            reader)
        // The nested adapter consumes the whole details object before the loop moves to the next
        // key.
        2 -> details = draveRioErrorDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "details", "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run in the order code, message, details. For example, input with only
    // "details" reports "code" as missing.
    return DraveRioErrorBody(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioErrorBody?) {
    // A null body is refused here, before any output is written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("details")
    // Serialization of details is handed entirely to the nested adapter, between this key and
    // endObject.
    draveRioErrorDetailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("DraveRioErrorBody").append(')')
  }
}
