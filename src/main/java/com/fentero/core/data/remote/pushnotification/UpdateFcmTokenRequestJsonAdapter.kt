/*
 * Converts UpdateFcmTokenRequest to and from a one-field JSON object, using a string adapter for
 * the token. Unknown names are skipped, and a missing or null token fails.
 */
package com.fentero.core.data.remote.pushnotification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateFcmTokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateFcmTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateFcmTokenRequest").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateFcmTokenRequest {
    reader.beginObject()
    var token: String? = null
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated token key keeps the last value; a null token throws.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // An object without a token, such as {}, throws here after endObject.
    return UpdateFcmTokenRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateFcmTokenRequest?) {
    // Null requests are refused, so wrap the adapter with nullSafe where null may occur.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
