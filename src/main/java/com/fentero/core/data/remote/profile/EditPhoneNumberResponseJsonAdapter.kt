/*
 * Reads and writes EditPhoneNumberResponse as a JSON object whose only known field is number.
 * fromJson walks the object's names, stores number when matched and skips the rest, then
 * constructs the response after endObject. toJson emits the object with that one field.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditPhoneNumberResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditPhoneNumberResponse>() {
  /**
   * Index 0 is what selectName yields for number; -1 marks an unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  override fun toString(): String = "GeneratedJsonAdapter(${"EditPhoneNumberResponse"})"

  public override fun fromJson(reader: JsonReader): EditPhoneNumberResponse {
    var number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value is rejected with unexpectedNull instead of being stored.
        0 -> number =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned, e.g. {"id":[1,2],"number":"7"}
          // still yields number "7".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without a number key this throws missingProperty; with duplicates the later one wins.
    return EditPhoneNumberResponse(
        number = number ?: throw Util.missingProperty("number", "number", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EditPhoneNumberResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
