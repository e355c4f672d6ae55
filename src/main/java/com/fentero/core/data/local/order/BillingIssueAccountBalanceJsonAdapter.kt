/*
 * Converts BillingIssueAccountBalance to and from a JSON object with four keys using Moshi.
 * fromJson accepts keys in any order and skips unknown ones. It rejects null for amountToPay and
 * totalBalance, and it records in a bit mask which of the two nullable fields actually appeared.
 * When both nullable fields appeared, it calls the constructor directly. Otherwise it calls the
 * synthetic defaults constructor through reflection, so that absent fields take their Kotlin
 * defaults. toJson always writes all four keys in a fixed order.
 */
package com.fentero.core.data.local.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

class BillingIssueAccountBalanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillingIssueAccountBalance>() {
  /**
   * selectName returns the index of a matched name here, from 0 to 3, and that index picks the
   * branch in fromJson, so reordering these names means reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amountToPay", "totalBalance",
      "courtesyLimit", "orderAmount")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amountToPay")

  /**
   * This uses the same BigDecimal type as the adapter above but keeps JSON null as null instead of
   * rejecting it.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "courtesyLimit")

  /**
   * This caches the reflective constructor lookup across calls. If two threads race, both only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BillingIssueAccountBalance>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BillingIssueAccountBalance").append(')')
  }

  override fun fromJson(reader: JsonReader): BillingIssueAccountBalance {
    var amountToPay: BigDecimal? = null
    var totalBalance: BigDecimal? = null
    var courtesyLimit: BigDecimal? = null
    var orderAmount: BigDecimal? = null
    // Every bit starts set. Clearing bit value 4 marks courtesyLimit as seen and clearing bit
    // value 8 marks orderAmount as seen. Any bit still set tells the defaults constructor to use
    // that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once. An absent key is caught later by
          // missingProperty.
          amountToPay = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("amountToPay",
              "amountToPay", reader)
        }
        1 -> {
          totalBalance = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("totalBalance",
              "totalBalance", reader)
        }
        2 -> {
          courtesyLimit = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          orderAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is all ones with 4 and 8 cleared, meaning both nullable keys were present. For
    // example, if only courtesyLimit was read, the mask is 0xfffffff7, so this check fails and
    // orderAmount gets its default.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BillingIssueAccountBalance(
          amountToPay = amountToPay ?: throw missingProperty("amountToPay", "amountToPay", reader),
          totalBalance = totalBalance ?: throw missingProperty("totalBalance", "totalBalance", reader),
          courtesyLimit = courtesyLimit,
          orderAmount = orderAmount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<BillingIssueAccountBalance> =
          this.constructorRef ?: BillingIssueAccountBalance::class.java.getDeclaredConstructor(
              BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
              BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The required fields are still checked before the reflective call. The trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
          amountToPay ?: throw missingProperty("amountToPay", "amountToPay", reader),
          totalBalance ?: throw missingProperty("totalBalance", "totalBalance", reader),
          courtesyLimit,
          orderAmount,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused, and wrapping the adapter with nullSafe handles nulls before this
   * method is reached.
   */
  override fun toJson(writer: JsonWriter, value_: BillingIssueAccountBalance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amountToPay")
    bigDecimalAdapter.toJson(writer, value_.amountToPay)
    writer.name("totalBalance")
    bigDecimalAdapter.toJson(writer, value_.totalBalance)
    writer.name("courtesyLimit")
    nullableBigDecimalAdapter.toJson(writer, value_.courtesyLimit)
    writer.name("orderAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.orderAmount)
    writer.endObject()
  }
}
