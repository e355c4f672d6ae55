/*
 * Converts ChangeAutoRefillDateRequest to and from a JSON object with keys rxNumber,
 * pharmacyNumber and nextRefillDate. Reading stores each recognised value in a local and builds
 * the request after the object closes, so keys may come in any order and a repeated key keeps its
 * last value. Unknown keys are skipped, while a missing or null field throws.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class ChangeAutoRefillDateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangeAutoRefillDateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rxNumber", "pharmacyNumber",
      "nextRefillDate")

  /**
   * One String adapter serves both rxNumber and pharmacyNumber.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rxNumber")

  /**
   * The date's JSON form is decided by whatever LocalDate adapter the given Moshi instance
   * supplies; this class adds no format of its own.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "nextRefillDate")

  /**
   * Capacity 49 is the result's length: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ChangeAutoRefillDateRequest").append(')') }

  override fun fromJson(reader: JsonReader): ChangeAutoRefillDateRequest {
    var rxNumber: String? = null
    var pharmacyNumber: String? = null
    var nextRefillDate: LocalDate? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
            "rxNumber", reader)
        1 -> pharmacyNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pharmacyNumber", "pharmacyNumber", reader)
        2 -> nextRefillDate = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nextRefillDate", "nextRefillDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangeAutoRefillDateRequest(
        rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
        pharmacyNumber = pharmacyNumber ?: throw Util.missingProperty("pharmacyNumber",
            "pharmacyNumber", reader),
        nextRefillDate = nextRefillDate ?: throw Util.missingProperty("nextRefillDate",
            "nextRefillDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangeAutoRefillDateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order, which matches the options table.
    writer.beginObject()
    writer.name("rxNumber")
    stringAdapter.toJson(writer, value_.rxNumber)
    writer.name("pharmacyNumber")
    stringAdapter.toJson(writer, value_.pharmacyNumber)
    writer.name("nextRefillDate")
    localDateAdapter.toJson(writer, value_.nextRefillDate)
    writer.endObject()
  }
}
