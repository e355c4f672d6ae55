/*
 * Reads and writes ChangeEmailAddressResponse as a JSON object holding only an "email" string,
 * using a String adapter fetched from Moshi once, at construction. fromJson expects the reader to
 * be positioned at an object, and it skips any unknown names and their values so extra fields do
 * not make parsing fail.
 */
package com.fentero.patient.data.remote.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeEmailAddressResponseJsonAdapter(moshi: Moshi):
    JsonAdapter<ChangeEmailAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = "GeneratedJsonAdapter(ChangeEmailAddressResponse)"

  override fun fromJson(reader: JsonReader): ChangeEmailAddressResponse {
    reader.beginObject()
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 matches "email", and an explicit JSON null for it throws unexpectedNull rather
        // than leaving the field unset.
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
    return ChangeEmailAddressResponse(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChangeEmailAddressResponse?) {
    // A null value is rejected here, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
