/*
 * Reads and writes RegistrationValidateEmailAddressResponse as a JSON object whose single key,
 * valid, maps to isValid. Unknown keys are skipped, and a null value fails with unexpectedNull. A
 * missing key fails with missingProperty once the object has ended.
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegistrationValidateEmailAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationValidateEmailAddressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("valid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isValid")

  /**
   * Capacity 62 is the 21-character prefix, the 40-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("RegistrationValidateEmailAddressResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RegistrationValidateEmailAddressResponse {
    var isValid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error reports both the Kotlin property name and the JSON key, because the two differ
        // here.
        0 -> isValid = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isValid", "valid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegistrationValidateEmailAddressResponse(
        isValid = isValid ?: throw missingProperty("isValid", "valid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationValidateEmailAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    // Writes the value back under the key valid, so the output can be read again by fromJson.
    booleanAdapter.toJson(writer, value_.isValid)
    writer.endObject()
  }
}
