/*
 * Converts PaymentWrapper to and from a JSON object, handing the nested payment methods and each
 * amount to adapters taken from the Moshi instance at construction. Reading collects values into
 * local nullable variables in whatever order the keys appear. Once the object closes, it checks
 * that every required field was seen. Writing emits all six keys in a fixed order.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentWrapper>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches of the
   * when in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethods",
      "accountBalance", "pastDue30Days", "pastDue60Days", "pastDue90Days",
      "requiredPaymentAmount")

  private val paymentMethodsAdapter: JsonAdapter<PaymentMethods> =
      moshi.adapter(PaymentMethods::class.java, emptySet(), "paymentMethods")

  /**
   * Both BigDecimal adapters come from the same type lookup. They differ only in declared
   * nullability and in the property name passed to Moshi.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "accountBalance")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "pastDue30Days")

  /**
   * The capacity of 36 is the exact length of the result: 21 characters for the prefix, 14 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentWrapper").append(')') }

  override fun fromJson(reader: JsonReader): PaymentWrapper {
    var paymentMethods: PaymentMethods? = null
    var accountBalance: BigDecimal? = null
    var pastDue30Days: BigDecimal? = null
    var pastDue60Days: BigDecimal? = null
    var pastDue90Days: BigDecimal? = null
    var requiredPaymentAmount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a key not in options, selectName returns -1, and that key and its value are skipped,
      // so extra JSON fields are ignored. If a key appears twice, the last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails at once, naming the field and the
          // reader's path.
          paymentMethods = paymentMethodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethods",
              "paymentMethods", reader)
        }
        // accountBalance accepts null, so an explicit null and an absent key both leave it null.
        1 -> accountBalance = nullableBigDecimalAdapter.fromJson(reader)
        2 -> {
          pastDue30Days = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pastDue30Days",
              "pastDue30Days", reader)
        }
        3 -> {
          pastDue60Days = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pastDue60Days",
              "pastDue60Days", reader)
        }
        4 -> {
          pastDue90Days = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pastDue90Days",
              "pastDue90Days", reader)
        }
        5 -> {
          requiredPaymentAmount = bigDecimalAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requiredPaymentAmount", "requiredPaymentAmount",
              reader)
        }
      }
    }
    reader.endObject()
    // A required field still null at this point never appeared in the object. This is reported as
    // a missing property, not as an unexpected null.
    return PaymentWrapper(
        paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods", "paymentMethods",
            reader),
        accountBalance = accountBalance,
        pastDue30Days = pastDue30Days ?: throw Util.missingProperty("pastDue30Days", "pastDue30Days",
            reader),
        pastDue60Days = pastDue60Days ?: throw Util.missingProperty("pastDue60Days", "pastDue60Days",
            reader),
        pastDue90Days = pastDue90Days ?: throw Util.missingProperty("pastDue90Days", "pastDue90Days",
            reader),
        requiredPaymentAmount = requiredPaymentAmount ?: throw Util.missingProperty("requiredPaymentAmount",
            "requiredPaymentAmount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethods")
    paymentMethodsAdapter.toJson(writer, value.paymentMethods)
    writer.name("accountBalance")
    // The key is always written, even for a null balance; the nullable adapter decides what value
    // appears.
    nullableBigDecimalAdapter.toJson(writer, value.accountBalance)
    writer.name("pastDue30Days")
    bigDecimalAdapter.toJson(writer, value.pastDue30Days)
    writer.name("pastDue60Days")
    bigDecimalAdapter.toJson(writer, value.pastDue60Days)
    writer.name("pastDue90Days")
    bigDecimalAdapter.toJson(writer, value.pastDue90Days)
    writer.name("requiredPaymentAmount")
    bigDecimalAdapter.toJson(writer, value.requiredPaymentAmount)
    writer.endObject()
  }
}
