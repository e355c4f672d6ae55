/*
 * Reads and writes DraveRioErrorResponse, a JSON object wrapping a single required error key. That
 * key's value goes through the DraveRioErrorBody adapter obtained from Moshi. Other keys are
 * skipped, so extra fields in an error payload do not fail parsing.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DraveRioErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraveRioErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val draveRioErrorBodyAdapter: JsonAdapter<DraveRioErrorBody> =
      moshi.adapter(DraveRioErrorBody::class.java, emptySet(), "error")

  override fun fromJson(reader: JsonReader): DraveRioErrorResponse {
    var error: DraveRioErrorBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = draveRioErrorBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
            "error", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A payload without an error key fails here, while an explicit null already failed inside the
    // loop.
    return DraveRioErrorResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioErrorResponse?) {
    // Null input is rejected; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    draveRioErrorBodyAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DraveRioErrorResponse").append(')')
  }
}
