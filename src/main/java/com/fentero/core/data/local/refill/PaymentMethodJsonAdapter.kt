/*
 * Converts PaymentMethod to and from a JSON object, using one Moshi adapter per field, each
 * obtained once in the constructor. fromJson collects fields in any order into nullable locals and
 * checks the required ones only after the object closes. toJson writes all five fields in a fixed
 * order.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethod>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, so reordering
   * them requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "creditCard",
      "eCheck", "mode", "authorizationLimit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableCreditCardAdapter: JsonAdapter<CreditCard?> =
      moshi.adapter<CreditCard?>(CreditCard::class.java, emptySet(), "creditCard")

  private val nullableECheckAdapter: JsonAdapter<ECheck?> = moshi.adapter<ECheck?>(ECheck::class.java,
      emptySet(), "eCheck")

  private val paymentModeAdapter: JsonAdapter<PaymentMode> =
      moshi.adapter<PaymentMode>(PaymentMode::class.java, emptySet(), "mode")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "authorizationLimit")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PaymentMethod").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentMethod {
      var id: String? = null
      var creditCard: CreditCard? = null
      var eCheck: ECheck? = null
      var mode: PaymentMode? = null
      var authorizationLimit: BigDecimal? = null

      reader.beginObject()
      while (reader.hasNext()) {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          when (reader.selectName(options)) {
              // An explicit null for a required field fails here at once, while an absent field is
              // caught after the loop.
              0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              // The creditCard and eCheck fields treat null and absence alike and simply stay
              // null.
              1 -> creditCard = nullableCreditCardAdapter.fromJson(reader)
              2 -> eCheck = nullableECheckAdapter.fromJson(reader)
              3 -> mode = paymentModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode",
                  "mode", reader)
              4 -> authorizationLimit = bigDecimalAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("authorizationLimit", "authorizationLimit", reader)
              -1 -> {
                  // Names outside options return -1, and skipping both the name and its value lets
                  // unknown keys pass without breaking parsing.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A missing id, mode or authorizationLimit throws here, naming the property, after the whole
      // object has been consumed.
      return PaymentMethod(id ?: throw Util.missingProperty("id", "id", reader), creditCard,
          eCheck, mode ?: throw Util.missingProperty("mode", "mode", reader),
          authorizationLimit ?: throw Util.missingProperty("authorizationLimit", "authorizationLimit",
              reader))
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethod?) {
      // Null values are rejected, so callers that want a JSON null must wrap this adapter with
      // nullSafe().
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("creditCard")
      nullableCreditCardAdapter.toJson(writer, value.creditCard)
      writer.name("eCheck")
      nullableECheckAdapter.toJson(writer, value.eCheck)
      writer.name("mode")
      paymentModeAdapter.toJson(writer, value.mode)
      writer.name("authorizationLimit")
      bigDecimalAdapter.toJson(writer, value.authorizationLimit)
      writer.endObject()
  }
}
