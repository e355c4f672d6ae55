/*
 * Converts between JSON objects and DraveRioAdditionalErrorInfo, which holds a single required
 * "validationIssues" list. fromJson walks the object's keys, hands the list value to a list
 * adapter obtained from Moshi, and fails if the key is absent or null. toJson writes the same
 * single key back.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DraveRioAdditionalErrorInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraveRioAdditionalErrorInfo>() {
  /**
   * Position 0 here is the `0` branch in fromJson, so the name and the branch must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validationIssues")

  /**
   * Each list element is converted by whatever adapter Moshi provides for DraveRioValidationIssue.
   */
  private val listOfDraveRioValidationIssueAdapter:
      JsonAdapter<List<DraveRioValidationIssue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DraveRioValidationIssue::class.java), emptySet(),
      "validationIssues")

  override fun fromJson(reader: JsonReader): DraveRioAdditionalErrorInfo {
    var validationIssues: List<DraveRioValidationIssue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later value overwrites the earlier one.
        0 -> validationIssues = listOfDraveRioValidationIssueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("validationIssues", "validationIssues", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs only after endObject, so the whole object is consumed before the
    // exception is thrown.
    return DraveRioAdditionalErrorInfo(
        validationIssues = validationIssues ?: throw Util.missingProperty("validationIssues",
        "validationIssues", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioAdditionalErrorInfo?) {
    if (value_ == null) {
      // A null top-level value is rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validationIssues")
    listOfDraveRioValidationIssueAdapter.toJson(writer, value_.validationIssues)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("DraveRioAdditionalErrorInfo").append(')')
  }
}
