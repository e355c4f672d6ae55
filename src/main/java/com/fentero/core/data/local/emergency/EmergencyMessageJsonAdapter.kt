/*
 * Converts EmergencyMessage to and from JSON with Moshi, mapping the key textBody to message and
 * the key version to version. fromJson streams the object once and stores each known key in a
 * local variable, skipping any other key. It builds the message only after the object closes, so
 * both keys must be present and non-null. toJson writes the two keys in a fixed order and rejects
 * a null value.
 */
package com.fentero.core.data.local.emergency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmergencyMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyMessage>() {
  /**
   * selectName returns the position in this list: 0 for textBody, 1 for version, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("textBody", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EmergencyMessage").append(')') }

  override fun fromJson(reader: JsonReader): EmergencyMessage {
    var message: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> message = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "textBody", reader)

        1 -> version = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("version", "version", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, so missingProperty is thrown;
    // an explicit JSON null was already rejected inside the loop by unexpectedNull.
    return EmergencyMessage(
        message = message ?: throw Util.missingProperty("message", "textBody", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmergencyMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("textBody")
    this.stringAdapter.toJson(writer, value_.message)
    writer.name("version")
    this.stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
