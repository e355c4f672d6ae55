/*
 * Converts CustomerFeedback to and from a JSON object with the keys platform, appVersion, device,
 * profileId and description. fromJson matches each key by its index in a prebuilt options table
 * and keeps values in nullable locals. It builds the object only after the closing brace, so an
 * absent key is reported instead of defaulted. toJson writes the same five keys in a fixed order
 * through one shared String adapter. An explicit JSON null fails while reading, and a null value
 * given to toJson fails before anything is written.
 */
package com.fentero.core.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CustomerFeedbackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerFeedback>() {
  /**
   * The order of these names fixes the indices 0 to 4 used in fromJson, so reordering them needs
   * the when branches reordered too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "appVersion",
      "device", "profileId", "description")

  /**
   * All five properties are plain strings, so this one adapter is reused for every field in both
   * directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("CustomerFeedback")
    append(')')
  }

  override fun fromJson(reader: JsonReader): CustomerFeedback {
    var platform: String? = null
    var appVersion: String? = null
    var device: String? = null
    var profileId: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 for a key not listed. If a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A present key with a JSON null value throws here, because every property is
        // non-nullable.
        0 -> platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull("platform",
            "platform", reader)
        1 -> appVersion = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appVersion",
            "appVersion", reader)
        2 -> device = stringAdapter.fromJson(reader) ?: throw unexpectedNull("device", "device",
            reader)
        3 -> profileId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profileId",
            "profileId", reader)
        4 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local still null at this point means its key never appeared. For example, an object
    // lacking "device" throws missingProperty naming device.
    return CustomerFeedback(
        platform = platform ?: throw missingProperty("platform", "platform", reader),
        appVersion = appVersion ?: throw missingProperty("appVersion", "appVersion", reader),
        device = device ?: throw missingProperty("device", "device", reader),
        profileId = profileId ?: throw missingProperty("profileId", "profileId", reader),
        description = description ?: throw missingProperty("description", "description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerFeedback?) {
    if (value_ == null) {
      // Non-null output is enforced here; nullable values need the adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.name("profileId")
    stringAdapter.toJson(writer, value_.profileId)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
