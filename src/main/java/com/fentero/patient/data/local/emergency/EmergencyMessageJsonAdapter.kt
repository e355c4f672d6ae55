/*
 * Converts EmergencyMessage to and from a JSON object with Moshi, pairing the "textBody" key with
 * message and "version" with version, and both directions share one String adapter.
 */
package com.fentero.patient.data.local.emergency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmergencyMessageJsonAdapter(moshi: Moshi) : JsonAdapter<EmergencyMessage>() {
  /**
   * Index order here drives the branches in fromJson: 0 is textBody, 1 is version, and -1 is any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("textBody", "version")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = "GeneratedJsonAdapter(EmergencyMessage)"

  override fun fromJson(reader: JsonReader): EmergencyMessage {
    var message: String? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once rather than counting as absent.
        0 -> message = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("message", "textBody", reader)

        1 -> version = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("version", "version", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws a missing-property
    // error, while a repeated key keeps its last value.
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
    stringAdapter.toJson(writer, value_.message)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
