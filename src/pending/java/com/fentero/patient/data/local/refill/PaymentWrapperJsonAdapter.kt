/*
 * Converts PaymentWrapper to and from a JSON object with a paymentMethods value, an optional
 * account balance and four required amounts. fromJson reads keys in any order into local nullable
 * variables and skips unknown keys. It builds the object only after the closing brace, so a
 * required value that is missing or explicitly null throws a JsonDataException naming that
 * property. toJson writes all six keys in constructor order, whatever order they had in the input.
 */
package com.fentero.patient.data.local.refill

import com.squareup.moshi.JsonAdapter

import java.math.BigDecimal

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util


class PaymentWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentWrapper>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("paymentMethods", "accountBalance", "pastDue30Days", "pastDue60Days", "pastDue90Days",
        "requiredPaymentAmount")

  private val paymentMethodsAdapter: JsonAdapter<PaymentMethods> =
    moshi.adapter<PaymentMethods>(PaymentMethods::class.java, emptySet(), "paymentMethods")

  /**
   * Both BigDecimal adapters are looked up for the same class; they differ only in how their
   * results are checked, and only accountBalance may be null.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
    moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "accountBalance")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
    moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "pastDue30Days")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentWrapper)"

  override fun fromJson(reader: JsonReader): PaymentWrapper {
    reader.beginObject()
    // Every variable starts null so that, after the loop, null means the key never appeared.
    var paymentMethods: PaymentMethods? = null
    var accountBalance: BigDecimal? = null
    var pastDue30Days: BigDecimal? = null
    var pastDue60Days: BigDecimal? = null
    var pastDue90Days: BigDecimal? = null
    var requiredPaymentAmount: BigDecimal? = null
        // A repeated key overwrites the earlier value, so its last occurrence wins.
        while(reader.hasNext()) {
      when (reader.selectName(options)) {
                  -1 -> { 
            reader.skipName()
            reader.skipValue()
                  }
                  0 -> {
            // An explicit JSON null for a required field fails here, at its key, instead of at
            // construction.
            paymentMethods =
                paymentMethodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethods",
                "paymentMethods", reader)
                  }
        // accountBalance is the only field accepted as null or absent; both cases leave it null.
        1 -> accountBalance = nullableBigDecimalAdapter.fromJson(reader)
                  2 -> {
            pastDue30Days =
                bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pastDue30Days",
                "pastDue30Days", reader)
                  }
                  3 -> {
            pastDue60Days =
                bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pastDue60Days",
                "pastDue60Days", reader)
                  }
                  4 -> {
            pastDue90Days =
                bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pastDue90Days",
                "pastDue90Days", reader)
                  }
                  5 -> {
            requiredPaymentAmount =
                bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredPaymentAmount",
                "requiredPaymentAmount", reader)
                  }
            }
    }
    reader.endObject()
    // Missing required keys are checked in parameter order, so the first one absent is the one
    // reported; for example, {"accountBalance":1} fails on paymentMethods.
    return PaymentWrapper(
      paymentMethods ?: throw Util.missingProperty("paymentMethods", "paymentMethods", reader),
        accountBalance,
      pastDue30Days ?: throw Util.missingProperty("pastDue30Days", "pastDue30Days", reader),
      pastDue60Days ?: throw Util.missingProperty("pastDue60Days", "pastDue60Days", reader),
      pastDue90Days ?: throw Util.missingProperty("pastDue90Days", "pastDue90Days", reader),
      requiredPaymentAmount ?: throw Util.missingProperty("requiredPaymentAmount", "requiredPaymentAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethods")
    paymentMethodsAdapter.toJson(writer, value_.paymentMethods)
    writer.name("accountBalance")
    // accountBalance may be null and is written through the nullable adapter; the other amounts
    // are non-null by their property types.
    nullableBigDecimalAdapter.toJson(writer, value_.accountBalance)
    writer.name("pastDue30Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue30Days)
    writer.name("pastDue60Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue60Days)
    writer.name("pastDue90Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue90Days)
    writer.name("requiredPaymentAmount")
    bigDecimalAdapter.toJson(writer, value_.requiredPaymentAmount)
    writer.endObject()
  }
}
