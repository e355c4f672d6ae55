/*
 * Converts UpdateFcmTokenResponse to and from a JSON object holding one required "deviceId"
 * string. fromJson matches each name against the options table, reads deviceId through the string
 * adapter obtained from Moshi, and skips every other name with its value. toJson writes the single
 * field back.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class UpdateFcmTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateFcmTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateFcmTokenResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateFcmTokenResponse {
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, so an explicit null and an absent name raise different
        // errors.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deviceId",
            "deviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // deviceId is still null here only when the name never appeared; if it appeared twice, the
    // last value wins.
    return UpdateFcmTokenResponse(
        deviceId = deviceId ?: throw missingProperty("deviceId", "deviceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateFcmTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
