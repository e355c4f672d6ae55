/*
 * Converts ECheck to and from a JSON object with the single required key accountLast4Digits.
 * fromJson fails instead of building an ECheck when the key is missing or its value is null.
 * toJson rejects a null ECheck unless the adapter is wrapped with nullSafe().
 */
package com.fentero.patient.data.local.refill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ECheckJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ECheck>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountLast4Digits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountLast4Digits")

  override fun toString(): String = "GeneratedJsonAdapter(ECheck)"

  override fun fromJson(reader: JsonReader): ECheck {
    var accountLast4Digits: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, with the property name and reader path in the
          // error.
          accountLast4Digits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "accountLast4Digits", "accountLast4Digits", reader
              )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with null means the key never appeared, which raises its own
    // missing-property error, distinct from the explicit-null case.
    return ECheck(
        accountLast4Digits = accountLast4Digits ?: throw Util.missingProperty("accountLast4Digits", "accountLast4Digits",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ECheck?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountLast4Digits")
    stringAdapter.toJson(writer, value_.accountLast4Digits)
    writer.endObject()
  }
}
