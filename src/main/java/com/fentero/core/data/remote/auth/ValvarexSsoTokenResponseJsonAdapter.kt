/*
 * Parses and writes ValvarexSsoTokenResponse as a JSON object whose only field is ssoToken.
 * fromJson scans all names, keeps the last ssoToken value and skips the others, then fails if none
 * was found. toJson rejects a null value rather than writing JSON null.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ValvarexSsoTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValvarexSsoTokenResponse>() {
  /**
   * selectName gives 0 for ssoToken and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssoToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "ssoToken")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ValvarexSsoTokenResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ValvarexSsoTokenResponse {
    var ssoToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for ssoToken is an error, not an absent field.
        0 -> ssoToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ssoToken", "ssoToken",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} or {"other":1} reaches this point with ssoToken still null and throws.
    return ValvarexSsoTokenResponse(
        ssoToken = ssoToken ?: throw missingProperty("ssoToken", "ssoToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ValvarexSsoTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssoToken")
    stringAdapter.toJson(writer, value.ssoToken)
    writer.endObject()
  }
}
