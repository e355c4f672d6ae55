/*
 * Converts CreditCard to and from a JSON object with five required keys, passing each value to a
 * Moshi adapter for its type. Reading keeps one nullable local per field and fails in two distinct
 * ways. A key present with a JSON null throws unexpectedNull at once. A key never seen throws
 * missingProperty after the object closes. Unknown keys are skipped. Writing emits all five keys
 * in declaration order. How the type, YearMonth and string values are encoded depends on the
 * adapters the Moshi instance provides.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.YearMonth

class CreditCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreditCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "expiration",
      "accountLast4Digits", "isNearExpiration", "hasExpired")

  private val creditCardTypeAdapter: JsonAdapter<CreditCardType> = moshi.adapter<CreditCardType>(CreditCardType::class.java, emptySet(), "type")

  private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter<YearMonth>(YearMonth::class.java, emptySet(), "expiration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accountLast4Digits")

  /**
   * One adapter serves both isNearExpiration and hasExpired.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isNearExpiration")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CreditCard").append(')') }

  override fun fromJson(reader: JsonReader): CreditCard {
    // A null here means the key has not been read yet, since explicit nulls throw before
    // assignment.
    var type: CreditCardType? = null
    var expiration: YearMonth? = null
    var accountLast4Digits: String? = null
    var isNearExpiration: Boolean? = null
    var hasExpired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For example, {"type":null,...} fails here naming "type", whereas omitting "type" fails
          // later in the constructor call.
          type = creditCardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          expiration = yearMonthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration", reader)
        }
        2 -> {
          accountLast4Digits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountLast4Digits", "accountLast4Digits", reader)
        }
        3 -> {
          isNearExpiration = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNearExpiration", "isNearExpiration", reader)
        }
        4 -> {
          hasExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasExpired", "hasExpired", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed so the loop stays aligned on the next key,
          // including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required, so the first one still unset aborts the read with missingProperty.
    return CreditCard(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
        accountLast4Digits = accountLast4Digits ?: throw Util.missingProperty("accountLast4Digits",
            "accountLast4Digits", reader),
        isNearExpiration = isNearExpiration ?: throw Util.missingProperty("isNearExpiration",
            "isNearExpiration", reader),
        hasExpired = hasExpired ?: throw Util.missingProperty("hasExpired", "hasExpired", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreditCard?) {
    // Null values are rejected; wrap the adapter with nullSafe() to write a null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    creditCardTypeAdapter.toJson(writer, value.type)
    writer.name("expiration")
    yearMonthAdapter.toJson(writer, value.expiration)
    writer.name("accountLast4Digits")
    stringAdapter.toJson(writer, value.accountLast4Digits)
    writer.name("isNearExpiration")
    booleanAdapter.toJson(writer, value.isNearExpiration)
    writer.name("hasExpired")
    booleanAdapter.toJson(writer, value.hasExpired)
    writer.endObject()
  }
}
