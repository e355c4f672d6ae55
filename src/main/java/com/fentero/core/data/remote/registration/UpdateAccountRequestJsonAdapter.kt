/*
 * Converts UpdateAccountRequest to and from a JSON object with two required string keys, newUserId
 * and newPassword. One string delegate serves both keys. fromJson collects both values in a single
 * pass, skipping unknown keys. It builds the request only after the object is closed, so a missing
 * key is reported at that point.
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateAccountRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateAccountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("newUserId", "newPassword")

  /**
   * Looked up once at construction and reused for both fields; the trailing name only labels the
   * field in lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newUserId")

      override fun fromJson(reader: JsonReader): UpdateAccountRequest {
        var newUserId: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
            // A key present with null fails here. A key absent altogether fails later, in the
            // constructor call: for example, {"newUserId":"a"} reaches missingProperty for
            // newPassword.
            0 -> newUserId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("newUserId", "newUserId", reader)
            1 -> newPassword = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("newPassword", "newPassword", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return UpdateAccountRequest(
            newUserId = newUserId ?: throw
                Util.missingProperty("newUserId", "newUserId", reader),
                newPassword = newPassword ?: throw
                    Util.missingProperty("newPassword", "newPassword", reader)
        )
      }

      /**
       * Both keys are always written, in the same order that options lists them.
       */
      override fun toJson(writer: JsonWriter, value_: UpdateAccountRequest?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in " +
              ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newUserId")
        stringAdapter.toJson(writer, value_.newUserId)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
      }

      /**
       * 42 = 21 for the prefix + 20 for the class name + 1 for the parenthesis.
       */
      override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateAccountRequest").append(')')
      }
      }
