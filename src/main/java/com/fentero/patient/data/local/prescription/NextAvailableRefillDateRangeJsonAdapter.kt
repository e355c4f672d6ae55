/*
 * Converts a NextAvailableRefillDateRange to and from a JSON object with the keys earliestDate and
 * latestDate. Both keys are required and must be non-null when reading, and any other key is
 * skipped. Each date is handed to the LocalDate adapter taken from the supplied Moshi instance, so
 * that adapter decides the text format of the dates.
 */
package com.fentero.patient.data.local.prescription

import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

public class NextAvailableRefillDateRangeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NextAvailableRefillDateRange>() {
  /**
   * The order of keys here sets the index that selectName returns in fromJson: 0 means
   * earliestDate and 1 means latestDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("earliestDate",
      "latestDate")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "earliestDate")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NextAvailableRefillDateRange").append(')')
  }

  public override fun fromJson(reader: JsonReader): NextAvailableRefillDateRange {
    var earliestDate: LocalDate? = null
    var latestDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once. A key that never appears is only reported
          // after the object has been fully read.
          earliestDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earliestDate", "earliestDate", reader)
        }
        1 -> {
          latestDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latestDate", "latestDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both locals are still null if their key was absent, so the required-field check happens
    // here, after endObject.
    return NextAvailableRefillDateRange(
        earliestDate = earliestDate ?: throw Util.missingProperty("earliestDate", "earliestDate",
            reader),
        latestDate = latestDate ?: throw Util.missingProperty("latestDate", "latestDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NextAvailableRefillDateRange?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("earliestDate")
    localDateAdapter.toJson(writer, value_.earliestDate)
    writer.name("latestDate")
    localDateAdapter.toJson(writer, value_.latestDate)
    writer.endObject()
  }
}
