/*
 * Converts the cart options JSON object to and from CartOptions, using the keys payment, addresses
 * and paymentRequiredOverdueBalance in both directions. Each value goes through a delegate adapter
 * that is looked up once from the supplied Moshi when this adapter is built. fromJson gathers the
 * values into nullable locals while it scans the object and builds CartOptions only after
 * endObject. Every key must therefore appear with a non-null value; unknown keys are skipped.
 */
package com.fentero.patient.data.remote.cart

import com.fentero.patient.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentWrapper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [GeneratedJsonAdapter] for [CartOptions].
 *
 * See [CartOptions].
 */
public class CartOptionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartOptions>() {
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CartOptions").append(')') }


  /**
   * The position of each name in this list is the index that selectName returns, so the order must
   * match the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment", "addresses",
      "paymentRequiredOverdueBalance")

  private val paymentWrapperAdapter: JsonAdapter<PaymentWrapper> = moshi.adapter(
      PaymentWrapper::class.java, emptySet(), "payment")

  private val addressListAdapter: JsonAdapter<AddressList> = moshi.adapter(AddressList::class.java,
      emptySet(), "addresses")

  /**
   * The name passed here is the Kotlin property name, while the JSON key is
   * paymentRequiredOverdueBalance; the two differ only for this field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasMandatoryOverdueBalance")

  public override fun fromJson(reader: JsonReader): CartOptions {
    var payment: PaymentWrapper? = null
    var addresses: AddressList? = null
    var hasMandatoryOverdueBalance: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. A key that appears twice overwrites the
      // earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> payment = paymentWrapperAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payment", "payment", reader)
        1 -> addresses = addressListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("addresses", "addresses", reader)
        // An explicit JSON null fails at once with an error that names both the property and its
        // JSON key, instead of being treated as missing.
        2 -> hasMandatoryOverdueBalance = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasMandatoryOverdueBalance", "paymentRequiredOverdueBalance",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after the whole object has been consumed; an absent key
    // throws missingProperty rather than falling back to a default.
    return CartOptions(
        payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
        addresses = addresses ?: throw Util.missingProperty("addresses", "addresses", reader),
        hasMandatoryOverdueBalance = hasMandatoryOverdueBalance ?:
            throw Util.missingProperty("hasMandatoryOverdueBalance", "paymentRequiredOverdueBalance",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartOptions?) {
    if (value_ == null) {
      // This adapter rejects null; a caller that needs to write null must wrap it with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment")
    paymentWrapperAdapter.toJson(writer, value_.payment)
    writer.name("addresses")
    addressListAdapter.toJson(writer, value_.addresses)
    // The value is written under the JSON key rather than the property name, so the output reads
    // back through fromJson unchanged.
    writer.name("paymentRequiredOverdueBalance")
    booleanAdapter.toJson(writer, value_.hasMandatoryOverdueBalance)
    writer.endObject()
  }
}
