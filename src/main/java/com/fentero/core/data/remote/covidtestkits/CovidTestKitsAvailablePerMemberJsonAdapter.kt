/*
 * Converts CovidTestKitsAvailablePerMember to and from JSON with Moshi, using String and Int
 * delegate adapters that are resolved once at construction. fromJson collects personNumber and
 * availableKits into nullable locals, skips unknown keys, and then requires both values. toJson
 * writes the two values back in that order.
 */
package com.fentero.core.data.remote.covidtestkits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CovidTestKitsAvailablePerMemberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CovidTestKitsAvailablePerMember>() {
  /**
   * Position matters here: selectName returns 0 for personNumber and 1 for availableKits, and the
   * when branches rely on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "availableKits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "availableKits")

  /**
   * The capacity of 53 equals the 21-character prefix, plus the 31-character class name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(") .append("CovidTestKitsAvailablePerMember") .append(')') }

  override fun fromJson(reader: JsonReader): CovidTestKitsAvailablePerMember {
    var personNumber: String? = null
    var availableKits: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber",
              "personNumber", reader)
        }
        1 -> {
          // A key that is present with a null value fails immediately, before the rest of the
          // object is read.
          availableKits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableKits",
              "availableKits", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after endObject, so a key missing from anywhere in the object is reported
    // here.
    return CovidTestKitsAvailablePerMember(
        personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber",
            reader),
        availableKits = availableKits ?: throw Util.missingProperty("availableKits",
            "availableKits", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CovidTestKitsAvailablePerMember?) {
    // Callers that need null output must wrap this adapter with nullSafe, which handles null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.name("availableKits")
    intAdapter.toJson(writer, value_.availableKits)
    writer.endObject()
  }
}
