/*
 * Converts between JSON objects and DraveRioEligibilityResponse, whose only field is a required
 * boolean. fromJson reads the flag through a Boolean adapter, treats JSON null and a missing key
 * as errors, and skips every other key. toJson writes the single flag back.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DraveRioEligibilityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraveRioEligibilityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eligibleForDraveRio")

  /**
   * The adapter is requested for Boolean::class.java, and its result is read as nullable so that
   * JSON null can be detected.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "eligibleForDraveRio")

  override fun fromJson(reader: JsonReader): DraveRioEligibilityResponse {
    // This is nullable rather than defaulting to false, so that an absent key is reported instead
    // of silently becoming ineligible.
    var eligibleForDraveRio: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"eligibleForDraveRio":null} fails here, while {"eligibleForDraveRio":false} is stored
        // as false.
        0 -> eligibleForDraveRio = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "eligibleForDraveRio", "eligibleForDraveRio", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} reaches this point with the local still null and throws a missing-property error.
    return DraveRioEligibilityResponse(
        eligibleForDraveRio = eligibleForDraveRio ?: throw Util.missingProperty(
        "eligibleForDraveRio", "eligibleForDraveRio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioEligibilityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligibleForDraveRio")
    booleanAdapter.toJson(writer, value_.eligibleForDraveRio)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("DraveRioEligibilityResponse").append(')')
  }
}
