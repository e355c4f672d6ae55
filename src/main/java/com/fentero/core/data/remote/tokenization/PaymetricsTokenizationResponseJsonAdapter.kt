/*
 * Converts between a PaymetricsTokenizationResponse and a JSON object keyed HasPassed, Message and
 * Code, which are capitalised unlike the Kotlin properties. fromJson matches each key by its index
 * in options and reads its value with the adapter for its type, then builds the object at the end.
 * toJson writes the three keys back in a fixed order. HasPassed is required, while Message and
 * Code may be absent or null.
 */
package com.fentero.core.data.remote.tokenization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PaymetricsTokenizationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymetricsTokenizationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("HasPassed", "Message", "Code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasPassed")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * javaObjectType selects the boxed Integer, so Code can come back as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  /**
   * 52 = 21 for "GeneratedJsonAdapter(" + 30 for "PaymetricsTokenizationResponse" + 1 for ')'.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PaymetricsTokenizationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymetricsTokenizationResponse {
    var hasPassed: Boolean? = null
    var message: String? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasPassed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPassed",
            "HasPassed", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymetricsTokenizationResponse(
        hasPassed = hasPassed ?: throw Util.missingProperty("hasPassed", "HasPassed", reader),
        message = message,
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymetricsTokenizationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("HasPassed")
    booleanAdapter.toJson(writer, value.hasPassed)
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("Code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
