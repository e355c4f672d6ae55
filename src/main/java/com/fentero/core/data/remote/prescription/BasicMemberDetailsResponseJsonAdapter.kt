/*
 * Reads and writes BasicMemberDetailsResponse as a JSON object whose only used key is
 * personNumber, and skips every other key along with its value. The string is held in a local
 * until the object closes. An explicit null throws during the loop, and a missing key throws when
 * the response is built.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasicMemberDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BasicMemberDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("personNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personNumber")

  /**
   * Capacity 48 equals the result's length: a 21-character prefix, a 26-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BasicMemberDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): BasicMemberDetailsResponse {
    var personNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber"
            , "personNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BasicMemberDetailsResponse(
        personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber",
            reader),
    )
  }

  /**
   * The output always has exactly one key, no matter what extra keys the input had.
   */
  override fun toJson(writer: JsonWriter, value_: BasicMemberDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.endObject()
  }
}
