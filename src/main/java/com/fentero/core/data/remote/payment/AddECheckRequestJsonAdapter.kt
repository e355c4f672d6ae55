/*
 * Converts AddECheckRequest to and from a JSON object whose three string fields all go through one
 * String adapter from Moshi. fromJson fills nullable locals as names arrive, skips unknown names
 * with their values, and constructs the request only when every field was present and non-null.
 * toJson writes accountNumber, routingNumber and accountHolderName in that order and throws on a
 * null value.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AddECheckRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddECheckRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "routingNumber",
      "accountHolderName")

  /**
   * Shared by all three fields, since each is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  /**
   * 38 equals 21 + 16 + 1 characters, so no resizing occurs.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AddECheckRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AddECheckRequest {
    var accountNumber: String? = null
    var routingNumber: String? = null
    var accountHolderName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches against the options order, so reordering names there would route values
      // into the wrong field.
      when (reader.selectName(options)) {
        0 -> accountNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountNumber",
            "accountNumber", reader)
        1 -> routingNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("routingNumber",
            "routingNumber", reader)
        2 -> accountHolderName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountHolderName", "accountHolderName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing field throws with its name; for example, an object with only accountNumber and
    // routingNumber fails on accountHolderName.
    return AddECheckRequest(
        accountNumber = accountNumber ?: throw missingProperty("accountNumber", "accountNumber",
            reader),
        routingNumber = routingNumber ?: throw missingProperty("routingNumber", "routingNumber",
            reader),
        accountHolderName = accountHolderName ?: throw missingProperty("accountHolderName",
            "accountHolderName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddECheckRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value.accountNumber)
    writer.name("routingNumber")
    stringAdapter.toJson(writer, value.routingNumber)
    writer.name("accountHolderName")
    stringAdapter.toJson(writer, value.accountHolderName)
    writer.endObject()
  }
}
