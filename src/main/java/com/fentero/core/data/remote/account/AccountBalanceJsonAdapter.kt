/*
 * Converts AccountBalance to and from a JSON object with five decimal amounts and one boolean.
 * fromJson matches keys by their index in an options table and collects values into nullable
 * locals. It skips keys it does not know and builds the object only after the whole JSON object is
 * consumed. Missing keys and explicit nulls both throw instead of producing defaults. toJson
 * writes all six keys in a fixed order. The decimal fields go through whatever BigDecimal adapter
 * the supplied Moshi instance resolves.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.math.BigDecimal

class AccountBalanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountBalance>() {
  /**
   * Index positions here (0 to 5) must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountBalance", "pastDue30Days",
      "pastDue60Days", "pastDue90Days", "requiredPaymentAmount", "paymentRequiredOverdueBalance")

  /**
   * One BigDecimal adapter is looked up once from Moshi and shared by all five amount fields.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "accountBalance")

  /**
   * Resolved for the primitive boolean type, so a JSON null is not accepted as a value for the
   * flag.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "paymentRequiredOverdueBalance")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(")
    append("AccountBalance")
    append(')')
  }

  override fun fromJson(reader: JsonReader): AccountBalance {
    var accountBalance: BigDecimal? = null
    var pastDue30Days: BigDecimal? = null
    var pastDue60Days: BigDecimal? = null
    var pastDue90Days: BigDecimal? = null
    var requiredPaymentAmount: BigDecimal? = null
    var paymentRequiredOverdueBalance: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> accountBalance = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
            "accountBalance", "accountBalance", reader)
        1 -> pastDue30Days = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
            "pastDue30Days", "pastDue30Days", reader)
        2 -> pastDue60Days = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
            "pastDue60Days", "pastDue60Days", reader)
        3 -> pastDue90Days = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
            "pastDue90Days", "pastDue90Days", reader)
        4 -> requiredPaymentAmount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
            "requiredPaymentAmount", "requiredPaymentAmount", reader)
        // The flag is stored boxed so that null can still mean the key has not been seen yet.
        5 -> paymentRequiredOverdueBalance = booleanAdapter.fromJson(reader) ?: throw
            unexpectedNull("paymentRequiredOverdueBalance", "paymentRequiredOverdueBalance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Reading must be finished before construction so that the reader sits past the object when a
    // missing-property error is raised.
    reader.endObject()
    // Any local still null means its key was absent. For example, JSON without "pastDue90Days"
    // throws missingProperty for that field even if the other five are valid.
    return AccountBalance(
        accountBalance = accountBalance ?: throw missingProperty("accountBalance",
            "accountBalance", reader),
        pastDue30Days = pastDue30Days ?: throw missingProperty("pastDue30Days", "pastDue30Days",
            reader),
        pastDue60Days = pastDue60Days ?: throw missingProperty("pastDue60Days", "pastDue60Days",
            reader),
        pastDue90Days = pastDue90Days ?: throw missingProperty("pastDue90Days", "pastDue90Days",
            reader),
        requiredPaymentAmount = requiredPaymentAmount ?: throw missingProperty(
            "requiredPaymentAmount", "requiredPaymentAmount", reader),
        paymentRequiredOverdueBalance = paymentRequiredOverdueBalance ?: throw
            missingProperty("paymentRequiredOverdueBalance", "paymentRequiredOverdueBalance", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AccountBalance?) {
    if (value_ == null) {
      // Non-null output is enforced here; nullable AccountBalance values need the adapter wrapped
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountBalance")
    bigDecimalAdapter.toJson(writer, value_.accountBalance)
    writer.name("pastDue30Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue30Days)
    writer.name("pastDue60Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue60Days)
    writer.name("pastDue90Days")
    bigDecimalAdapter.toJson(writer, value_.pastDue90Days)
    writer.name("requiredPaymentAmount")
    bigDecimalAdapter.toJson(writer, value_.requiredPaymentAmount)
    writer.name("paymentRequiredOverdueBalance")
    booleanAdapter.toJson(writer, value_.paymentRequiredOverdueBalance)
    writer.endObject()
  }
}
