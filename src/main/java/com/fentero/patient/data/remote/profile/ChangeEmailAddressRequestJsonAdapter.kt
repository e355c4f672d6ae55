/*
 * Converts ChangeEmailAddressRequest to and from a JSON object with one "email" key, handing the
 * string itself to the String adapter that the Moshi instance supplies. Reading walks every name
 * in the object, keeps the last "email" value it meets and skips all other names with their
 * values. Writing emits that single key.
 */
package com.fentero.patient.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailAddressRequestJsonAdapter(moshi: Moshi): JsonAdapter<ChangeEmailAddressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = "GeneratedJsonAdapter(ChangeEmailAddressRequest)"

  override fun fromJson(reader: JsonReader): ChangeEmailAddressRequest {
    reader.beginObject()
    var email: String? = null
    while (reader.hasNext()) {
      // selectName returns 0 for "email" and -1 for any other name, and a JSON null for "email"
      // throws instead of storing null.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "email" key reaches this point with email still null and throws
    // missingProperty.
    return ChangeEmailAddressRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChangeEmailAddressRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
