/*
 * Serializes SubmitPaymentMethodRequest as an object whose single payPal key holds a nested
 * object, handing that nested part to the adapter Moshi supplies for PayPalPaymentMethod.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitPaymentMethodRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitPaymentMethodRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payPal")

  private val payPalPaymentMethodAdapter: JsonAdapter<PayPalPaymentMethod> =
      moshi.adapter(PayPalPaymentMethod::class.java, emptySet(),
      "payPal")

  /**
   * 48 is the exact length: 21 prefix characters, 26 for the class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubmitPaymentMethodRequest").append(')') }

  override fun fromJson(reader: JsonReader): SubmitPaymentMethodRequest {
    reader.beginObject()
    var payPal: PayPalPaymentMethod? = null
    while (reader.hasNext()) {
      // Only the payPal key is matched; any other key is skipped, and a JSON null or an absent
      // payPal throws a JsonDataException.
      when (reader.selectName(this.options)) {
        0 -> payPal = this.payPalPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payPal",
            "payPal", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitPaymentMethodRequest(
        payPal = payPal ?: throw Util.missingProperty("payPal", "payPal", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitPaymentMethodRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nested value is written between beginObject and endObject, so the output always has the
    // payPal key as its outer wrapper around whatever the delegate writes.
    writer.beginObject()
    writer.name("payPal")
    this.payPalPaymentMethodAdapter.toJson(writer, value_.payPal)
    writer.endObject()
  }
}
