/*
 * Converts between JSON objects and DraveRioDrugListResponse using one required "drugs" key whose
 * value is a list of strings. Reading skips unknown keys and throws if "drugs" is null or absent.
 * Writing emits only that key.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DraveRioDrugListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraveRioDrugListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("drugs")

  /**
   * A string list adapter from Moshi handles the array itself, so its element rules apply to each
   * entry.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "drugs")

  override fun fromJson(reader: JsonReader): DraveRioDrugListResponse {
    var drugs: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only JSON null is rejected.
        0 -> drugs = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drugs", "drugs",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor call is reached only after endObject, so trailing unknown keys are still
    // consumed first.
    return DraveRioDrugListResponse(
        drugs = drugs ?: throw Util.missingProperty("drugs", "drugs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioDrugListResponse?) {
    // Callers that may pass null need the nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drugs")
    listOfStringAdapter.toJson(writer, value_.drugs)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("DraveRioDrugListResponse").append(')')
  }
}
