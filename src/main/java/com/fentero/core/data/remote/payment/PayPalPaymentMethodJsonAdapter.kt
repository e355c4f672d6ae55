/*
 * Reads and writes PayPalPaymentMethod as a JSON object with a single required nonce string,
 * delegating the string itself to Moshi's String adapter.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayPalPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalPaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nonce")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "nonce")

  /**
   * Capacity 41 fits the result exactly: 21 prefix characters, 19 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PayPalPaymentMethod").append(')') }

  override fun fromJson(reader: JsonReader): PayPalPaymentMethod {
    reader.beginObject()
    var nonce: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null nonce fails here and a missing one fails at construction below, so both cases
        // throw a JsonDataException.
        0 -> nonce = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce",
            "nonce", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayPalPaymentMethod(
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
    )
  }

  /**
   * A null value is rejected; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PayPalPaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nonce")
    this.stringAdapter.toJson(writer, value_.nonce)
    writer.endObject()
  }
}
