/*
 * Reads and writes the JSON object for RegistrationValidateOptionsResponse, which holds a required
 * list of ValidationOption under "options" and an optional string under "firstNameInRecord".
 * fromJson walks the keys once. It matches each key against the options table by index, hands the
 * value to that key's delegate adapter, and builds the response only after endObject. toJson
 * writes both keys in a fixed order through the same delegates.
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RegistrationValidateOptionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationValidateOptionsResponse>() {
  /**
   * selectName returns positions in this table, so 0 must stay "options" and 1 "firstNameInRecord"
   * to match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "firstNameInRecord")

  private val listOfValidationOptionAdapter:
      JsonAdapter<List<ValidationOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValidationOption::class.java),
      emptySet(), "options")

      private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
          emptySet(), "firstNameInRecord")

          /**
           * A key seen twice overwrites the earlier value, so the last one wins. For example,
           * {"options":[],"x":1} skips x and yields an empty list with firstNameInRecord null.
           */
          override fun fromJson(reader: JsonReader): RegistrationValidateOptionsResponse {
            var options_: List<ValidationOption>? = null
            var firstNameHint_: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
              when (reader.selectName(this.options)) {
                // A key present with a JSON null fails here with unexpectedNull, while an absent
                // key fails later with missingProperty, so the error tells the two cases apart.
                0 -> options_ = listOfValidationOptionAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("options_", "options", reader)
                1 -> firstNameHint_ = nullableStringAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
              }
            }
            reader.endObject()
            return RegistrationValidateOptionsResponse(
                options = options_ ?: throw
                    Util.missingProperty("options_", "options", reader),
                    firstNameInRecord = firstNameHint_,
            )
          }

          override fun toJson(writer: JsonWriter, value_: RegistrationValidateOptionsResponse?) {
            if (value_ == null) {
              throw NullPointerException("value_ was null! Wrap in " +
                  ".nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("options")
            listOfValidationOptionAdapter.toJson(writer, value_.options)
            writer.name("firstNameInRecord")
            nullableStringAdapter.toJson(writer, value_.firstNameInRecord)
            writer.endObject()
          }

          /**
           * The capacity 57 is the exact length of the text: 21 for the prefix, 35 for the class
           * name and 1 for the closing parenthesis.
           */
          override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("RegistrationValidateOptionsResponse").append(')')
          }
          }
