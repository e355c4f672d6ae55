/*
 * Reads and writes DeliveryDateRange as a JSON object with two optional string keys. Both fields
 * use one shared nullable String adapter, so an explicit null and an absent key both leave the
 * field null without raising an error. Unknown keys are skipped. toJson always writes both keys,
 * emitting null for missing values.
 */
package com.fentero.core.data.local.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryDateRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryDateRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("earliestDate", "latestDate")

  /**
   * This single adapter serves both fields, because they share the type String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "earliestDate")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeliveryDateRange").append(')')
  }

  /**
   * No field is required here. For example, an empty object {} yields a DeliveryDateRange with
   * both dates null, and if a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): DeliveryDateRange {
    var earliestDate: String? = null
    var latestDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          earliestDate = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          latestDate = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryDateRange(
        earliestDate = earliestDate,
        latestDate = latestDate
    )
  }

  /**
   * This writes keys in a fixed order no matter what order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryDateRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("earliestDate")
    nullableStringAdapter.toJson(writer, value_.earliestDate)
    writer.name("latestDate")
    nullableStringAdapter.toJson(writer, value_.latestDate)
    writer.endObject()
  }
}
