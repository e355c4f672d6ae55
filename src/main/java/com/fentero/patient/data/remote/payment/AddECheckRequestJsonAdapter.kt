/*
 * Converts AddECheckRequest to and from JSON for Moshi with one shared String adapter for both
 * fields. fromJson reads the keys in any order, skips unknown ones and demands both values, so no
 * reflection or mask is needed. toJson writes accountNumber then routingNumber.
 */
package com.fentero.patient.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddECheckRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddECheckRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber",
      "routingNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddECheckRequest").append(')') }

  override fun fromJson(reader: JsonReader): AddECheckRequest {
    var accountNumber: String? = null
    var routingNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull immediately; a repeated key simply
        // overwrites the earlier value.
        0 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
        1 -> routingNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routingNumber", "routingNumber", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key reaches here as null and throws missingProperty, naming the field that was not
    // sent.
    return AddECheckRequest(
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
        routingNumber = routingNumber ?: throw Util.missingProperty("routingNumber", "routingNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddECheckRequest?) {
    // Null top-level values are rejected; wrap with nullSafe() to allow them.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value.accountNumber)
    writer.name("routingNumber")
    stringAdapter.toJson(writer, value.routingNumber)
    writer.endObject()
  }
}
