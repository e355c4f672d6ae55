/*
 * Converts between JSON objects and DraveRioDetailsResponse, whose five fields are all required
 * strings. fromJson matches each key against the options table, reads recognised values with one
 * shared string adapter, skips any other key, and builds the object only after the whole JSON
 * object has been read. toJson writes the five fields in a fixed order.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DraveRioDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraveRioDetailsResponse>() {
  /**
   * The order here defines the indexes 0 to 4 used in fromJson; reordering this list without
   * changing the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rxBin", "rxProcessControlNumber",
      "rxGroupId", "group", "manufacturerId")

  /**
   * This single adapter is reused for all five string fields, not only rxBin.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rxBin")

  override fun fromJson(reader: JsonReader): DraveRioDetailsResponse {
    // Each local stays null until its key is seen, so null after the loop means the key never
    // appeared.
    var rxBin: String? = null
    var rxProcessControlNumber: String? = null
    var rxGroupId: String? = null
    var group: String? = null
    var manufacturerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Present keys with JSON null fail here. For example, {"rxBin":null} throws at once, while
        // a duplicate key such as "group":"x" followed by "group":"y" keeps "y".
        0 -> rxBin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxBin", "rxBin",
            reader)
        1 -> rxProcessControlNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rxProcessControlNumber", "rxProcessControlNumber", reader)
        2 -> rxGroupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxGroupId",
            "rxGroupId", reader)
        3 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
            reader)
        4 -> manufacturerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "manufacturerId", "manufacturerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields are checked in declaration order, so the first missing one in that order is
    // the one named in the exception.
    return DraveRioDetailsResponse(
        rxBin = rxBin ?: throw Util.missingProperty("rxBin", "rxBin", reader),
        rxProcessControlNumber =
            rxProcessControlNumber ?: throw Util.missingProperty("rxProcessControlNumber",
        "rxProcessControlNumber", reader),
        rxGroupId = rxGroupId ?: throw Util.missingProperty("rxGroupId", "rxGroupId", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader),
        manufacturerId = manufacturerId ?: throw Util.missingProperty("manufacturerId",
        "manufacturerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output keys always follow this fixed order, whatever order the input had.
    writer.beginObject()
    writer.name("rxBin")
    stringAdapter.toJson(writer, value_.rxBin)
    writer.name("rxProcessControlNumber")
    stringAdapter.toJson(writer, value_.rxProcessControlNumber)
    writer.name("rxGroupId")
    stringAdapter.toJson(writer, value_.rxGroupId)
    writer.name("group")
    stringAdapter.toJson(writer, value_.group)
    writer.name("manufacturerId")
    stringAdapter.toJson(writer, value_.manufacturerId)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("DraveRioDetailsResponse").append(')')
  }
}
