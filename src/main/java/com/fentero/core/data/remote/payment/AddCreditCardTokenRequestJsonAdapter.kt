/*
 * Converts AddCreditCardTokenRequest to and from a two-field JSON object, delegating numberToken
 * to a String adapter and expiration to a YearMonth adapter taken from Moshi. fromJson accepts the
 * fields in any order and skips unknown names, then requires both before constructing the request.
 * toJson rejects a null value and writes numberToken before expiration.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.YearMonth

class AddCreditCardTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCreditCardTokenRequest>() {
  /**
   * Position matters: index 0 maps to numberToken and 1 to expiration in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numberToken", "expiration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "numberToken")

  private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter(YearMonth::class.java,
      emptySet(), "expiration")

  /**
   * 47 equals 21 + 25 + 1 characters, the exact length of the result.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AddCreditCardTokenRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AddCreditCardTokenRequest {
    var numberToken: String? = null
    var expiration: YearMonth? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once; only a key that never appears reaches missingProperty below.
        0 -> numberToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("numberToken",
            "numberToken", reader)
        1 -> expiration = yearMonthAdapter.fromJson(reader) ?: throw unexpectedNull("expiration",
            "expiration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both locals are checked here, after the object is fully read, so an absent field fails with
    // its own name.
    return AddCreditCardTokenRequest(
        numberToken = numberToken ?: throw missingProperty("numberToken", "numberToken", reader),
        expiration = expiration ?: throw missingProperty("expiration", "expiration", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddCreditCardTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numberToken")
    stringAdapter.toJson(writer, value.numberToken)
    writer.name("expiration")
    yearMonthAdapter.toJson(writer, value.expiration)
    writer.endObject()
  }
}
