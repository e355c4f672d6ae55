/*
 * Reads and writes DraveRioPeriodResponse as a JSON object with one required effectiveDate key,
 * parsed through the LocalDate adapter taken from Moshi. Unknown keys are skipped, and an absent
 * or null effectiveDate throws instead of producing a value.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class DraveRioPeriodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DraveRioPeriodResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("effectiveDate")

  /**
   * Moshi must already hold a LocalDate adapter for this lookup to succeed.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
    emptySet(), "effectiveDate")

  override fun fromJson(reader: JsonReader): DraveRioPeriodResponse {
    var effectiveDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
	    // With a single option, selectName can only return 0 or -1 here, which is why the
	    // constant-condition inspection is silenced.
	    @Suppress("KotlinConstantConditions")
      when (reader.selectName(options)) {
        0 -> effectiveDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("effectiveDate", "effectiveDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DraveRioPeriodResponse(
	    effectiveDate = effectiveDate ?: throw Util.missingProperty("effectiveDate",
        "effectiveDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DraveRioPeriodResponse?) {
    // Writing null requires wrapping this adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("effectiveDate")
    localDateAdapter.toJson(writer, value_.effectiveDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DraveRioPeriodResponse").append(')')
  }
}
