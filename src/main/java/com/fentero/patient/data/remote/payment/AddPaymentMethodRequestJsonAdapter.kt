/*
 * Converts AddPaymentMethodRequest to and from JSON for Moshi, handing the nested creditCard and
 * eCheck objects to adapters Moshi resolves for those types, with BigDecimal and PaymentMode
 * adapters for the rest. fromJson collects keys in any order, leaves absent or null payment
 * objects as null, and requires authorizationLimit and mode. toJson writes all four keys in a
 * fixed order.
 */
package com.fentero.patient.data.remote.payment

import com.fentero.core.data.local.refill.PaymentMode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class AddPaymentMethodRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddPaymentMethodRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("creditCard", "eCheck",
      "authorizationLimit", "mode")

  private val nullableAddCreditCardRequestAdapter: JsonAdapter<AddCreditCardRequest?> =
      moshi.adapter(AddCreditCardRequest::class.java, emptySet(), "creditCard")

  private val nullableAddECheckRequestAdapter: JsonAdapter<AddECheckRequest?> =
      moshi.adapter(AddECheckRequest::class.java, emptySet(), "eCheck")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "authorizationLimit")

  private val paymentModeAdapter: JsonAdapter<PaymentMode> = moshi.adapter(PaymentMode::class.java,
      emptySet(), "mode")

  override fun toString(): String = StringBuilder(43).apply {
      append("GeneratedJsonAdapter(").append("AddPaymentMethodRequest").append(')') }
      .toString()

  override fun fromJson(reader: JsonReader): AddPaymentMethodRequest {
    var creditCard: AddCreditCardRequest? = null
    var eCheck: AddECheckRequest? = null
    var authorizationLimit: BigDecimal? = null
    var mode: PaymentMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An absent key and a JSON null both leave creditCard null; nothing here checks that
          // exactly one of creditCard and eCheck is set.
          creditCard = nullableAddCreditCardRequestAdapter.fromJson(reader)
        }
        1 -> {
          eCheck = nullableAddECheckRequestAdapter.fromJson(reader)
        }
        2 -> {
          // A null limit throws unexpectedNull here; a missing one throws missingProperty when the
          // object is built.
          authorizationLimit = bigDecimalAdapter.fromJson(reader)
               ?: throw Util.unexpectedNull("authorizationLimit", "authorizationLimit", reader)
        }
        3 -> {
          mode = paymentModeAdapter.fromJson(reader)
               ?: throw Util.unexpectedNull("mode", "mode", reader)
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The primary constructor is used, so both payment objects, or neither, pass through as
    // parsed; a repeated key keeps its last value.
    return AddPaymentMethodRequest(
        creditCard = creditCard,
        eCheck = eCheck,
        authorizationLimit = authorizationLimit ?: throw
            Util.missingProperty("authorizationLimit", "authorizationLimit", reader),
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddPaymentMethodRequest?) {
    if (value == null) {
      // Null top-level values are rejected; wrap this adapter with nullSafe() to allow them.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditCard")
    nullableAddCreditCardRequestAdapter.toJson(writer, value.creditCard)
    writer.name("eCheck")
    nullableAddECheckRequestAdapter.toJson(writer, value.eCheck)
    writer.name("authorizationLimit")
    bigDecimalAdapter.toJson(writer, value.authorizationLimit)
    writer.name("mode")
    paymentModeAdapter.toJson(writer, value.mode)
    writer.endObject()
  }
}
