/*
 * Reads and writes a DeleteDraveRioRequest as a JSON object with a single required string key,
 * coverageProfileId. fromJson skips any other key and fails if coverageProfileId is absent or
 * null. toJson writes only that one key.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DeleteDraveRioRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteDraveRioRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coverageProfileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "coverageProfileId")

  /**
   * 46 = 21 for "GeneratedJsonAdapter(" + 24 for "DeleteDraveRioRequest" + 1 for ')'.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DeleteDraveRioRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DeleteDraveRioRequest {
    var coverageProfileId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"coverageProfileId":null}, this throws unexpectedNull. For {}, the loop completes
        // and missingProperty is thrown after endObject.
        0 -> coverageProfileId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("coverageProfileId", "coverageProfileId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because the check comes after the loop, coverageProfileId may appear anywhere among other
    // keys.
    return DeleteDraveRioRequest(
        coverageProfileId = coverageProfileId ?: throw Util.missingProperty("coverageProfileId",
            "coverageProfileId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteDraveRioRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output contains only coverageProfileId, even if the parsed input carried other keys.
    writer.beginObject()
    writer.name("coverageProfileId")
    stringAdapter.toJson(writer, value.coverageProfileId)
    writer.endObject()
  }
}
