/*
 * Converts ChangeEmailAddressResponse to and from a JSON object whose only required field is the
 * email string. fromJson matches each name against options, captures email, skips unknown names
 * and validates after the closing brace. toJson emits the one field.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailAddressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangeEmailAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * The capacity of 48 is 21 for "GeneratedJsonAdapter(", 26 for "ChangeEmailAddressResponse" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter").append('(').append("ChangeEmailAddressResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ChangeEmailAddressResponse {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "email". Every other name yields -1 and is skipped, so extra server fields are
      // tolerated.
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull instead of leaving email unset.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If email never appeared, for example in {"other":1}, missingProperty is thrown here.
    return ChangeEmailAddressResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangeEmailAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
