/*
 * Converts ECheck to and from a JSON object whose only key, "accountLast4Digits", is a required
 * string. Reading skips other keys and throws when the value is null or the key is missing.
 * Writing emits that key alone.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ECheckJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ECheck>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountLast4Digits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accountLast4Digits")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("ECheck").append(')') }

  override fun fromJson(reader: JsonReader): ECheck {
    var accountLast4Digits: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here with unexpectedNull, before the local is ever set.
          accountLast4Digits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountLast4Digits",
              "accountLast4Digits", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key never appeared, the local is still null and missingProperty is thrown after the
    // object has been closed.
    return ECheck(
        accountLast4Digits = accountLast4Digits ?: throw Util.missingProperty("accountLast4Digits",
            "accountLast4Digits", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ECheck?) {
    // Writing requires a non-null ECheck; use nullSafe() to allow a null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountLast4Digits")
    stringAdapter.toJson(writer, value.accountLast4Digits)
    writer.endObject()
  }
}
