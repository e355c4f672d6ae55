/*
 * Converts between JSON objects and DraveRioErrorDetails using Moshi. fromJson walks the object
 * once and matches each key against options. The type and target values go through one shared
 * String adapter, and additionalInfo goes through its own adapter; unknown keys are skipped. All
 * three properties are required: a JSON null fails at its key, and an absent key fails after the
 * object closes. toJson writes the same three keys in a fixed order.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DraveRioErrorDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraveRioErrorDetails>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is type, 1 is target, 2 is
   * additionalInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "target", "additionalInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val draveRioAdditionalErrorInfoAdapter:
      JsonAdapter<DraveRioAdditionalErrorInfo> =
      moshi.adapter(DraveRioAdditionalErrorInfo::class.java, emptySet(), "additionalInfo")

  override fun fromJson(reader: JsonReader): DraveRioErrorDetails {
    var type: String? = null
    var target: String? = null
    var additionalInfo: DraveRioAdditionalErrorInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
            "target", reader)
        2 -> additionalInfo = draveRioAdditionalErrorInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("additionalInfo", "additionalInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any property still null here never appeared in the object, so a missing-property exception
    // is thrown rather than building a partial object.
    return DraveRioErrorDetails(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader),
        additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo",
            "additionalInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioErrorDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("additionalInfo")
    draveRioAdditionalErrorInfoAdapter.toJson(writer, value_.additionalInfo)
    writer.endObject()
  }

  /**
   * The 45 is only a starting capacity; the text built is 42 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DraveRioErrorDetails").append(')')
  }
}
