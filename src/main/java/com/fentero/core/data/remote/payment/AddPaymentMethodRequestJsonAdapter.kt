/*
 * Converts AddPaymentMethodRequest to and from a JSON object with Moshi. The constructor looks up
 * one delegate adapter per property from the supplied Moshi instance, once; fromJson and toJson
 * then route each field through its delegate. Reading matches keys against a fixed name table,
 * requires authorizationLimit and mode, and leaves the three payment sources nullable.
 */
package com.fentero.core.data.remote.payment

import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class AddPaymentMethodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddPaymentMethodRequest>() {
  /**
   * The order of these names sets the indexes that selectName returns, so the branches in fromJson
   * must follow it: for example, index 2 is authorizationLimit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("creditCard", "addCreditCard",
      "authorizationLimit", "mode", "eCheck")

  /**
   * Typed as nullable, so an explicit JSON null for creditCard is accepted; the same holds for
   * addCreditCard and eCheck.
   */
  private val nullableAddCreditCardTokenRequestAdapter:
      JsonAdapter<AddCreditCardTokenRequest?> = moshi.adapter(AddCreditCardTokenRequest::class.java,
      emptySet(), "creditCard")

  private val nullableAddCreditCardEncryptedRequestAdapter:
      JsonAdapter<AddCreditCardEncryptedRequest?> =
      moshi.adapter(AddCreditCardEncryptedRequest::class.java, emptySet(),
      "addCreditCard")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "authorizationLimit")

  private val paymentModeAdapter: JsonAdapter<PaymentMode> = moshi.adapter(PaymentMode::class.java,
      emptySet(), "mode")

  private val nullableAddECheckRequestAdapter: JsonAdapter<AddECheckRequest?> =
      moshi.adapter(AddECheckRequest::class.java, emptySet(),
      "eCheck")

  /**
   * Capacity 45 is the exact length: 21 characters for the prefix with its parenthesis, 23 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AddPaymentMethodRequest").append(')') }

  override fun fromJson(reader: JsonReader): AddPaymentMethodRequest {
    reader.beginObject()
    var creditCard: AddCreditCardTokenRequest? = null
    var addCreditCard: AddCreditCardEncryptedRequest? = null
    var authorizationLimit: BigDecimal? = null
    var mode: PaymentMode? = null
    var eCheck: AddECheckRequest? = null
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(this.options)) {
        0 -> creditCard = this.nullableAddCreditCardTokenRequestAdapter.fromJson(reader)
        1 -> addCreditCard = this.nullableAddCreditCardEncryptedRequestAdapter.fromJson(reader)
        // An explicit null for a required field throws a JsonDataException at once, while an
        // absent key is caught only after the loop.
        2 -> authorizationLimit = this.bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authorizationLimit",
            "authorizationLimit", reader)
        3 -> mode = this.paymentModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
            reader)
        4 -> eCheck = this.nullableAddECheckRequestAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddPaymentMethodRequest(
        creditCard = creditCard,
        addCreditCard = addCreditCard,
        authorizationLimit = authorizationLimit ?: throw Util.missingProperty("authorizationLimit",
            "authorizationLimit", reader),
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
        eCheck = eCheck
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddPaymentMethodRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditCard")
    this.nullableAddCreditCardTokenRequestAdapter.toJson(writer, value_.creditCard)
    writer.name("addCreditCard")
    this.nullableAddCreditCardEncryptedRequestAdapter.toJson(writer, value_.addCreditCard)
    writer.name("authorizationLimit")
    this.bigDecimalAdapter.toJson(writer, value_.authorizationLimit)
    writer.name("mode")
    this.paymentModeAdapter.toJson(writer, value_.mode)
    writer.name("eCheck")
    this.nullableAddECheckRequestAdapter.toJson(writer, value_.eCheck)
    writer.endObject()
  }
}
