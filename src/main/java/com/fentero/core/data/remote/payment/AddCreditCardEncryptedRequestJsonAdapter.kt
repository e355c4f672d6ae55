/*
 * Converts AddCreditCardEncryptedRequest to and from a JSON object with four named fields, using a
 * String adapter and a YearMonth adapter obtained from the Moshi instance at construction.
 * fromJson gathers fields into nullable locals in whatever order they arrive and builds the
 * request only after the object closes, so a JSON null or an absent field becomes an error naming
 * that property. toJson writes all four fields in declaration order.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.YearMonth

class AddCreditCardEncryptedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCreditCardEncryptedRequest>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is encryptedCreditCard
   * and 3 is expiration; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("encryptedCreditCard",
      "encryptionIntegrityCheck", "cvv", "expiration")

  /**
   * This single adapter reads and writes all three string fields, cvv included.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "encryptedCreditCard")

  private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter(YearMonth::class.java,
      emptySet(), "expiration")

  /**
   * 51 equals the 21 + 29 + 1 characters of the three appended pieces, so the builder never has to
   * grow.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AddCreditCardEncryptedRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AddCreditCardEncryptedRequest {
    var encryptedCreditCard: String? = null
    var encryptionIntegrityCheck: String? = null
    var cvv: String? = null
    var expiration: YearMonth? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while an explicit JSON null throws here
        // instead of counting as missing.
        0 -> encryptedCreditCard = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "encryptedCreditCard", "encryptedCreditCard", reader)
        1 -> encryptionIntegrityCheck = stringAdapter.fromJson(reader) ?: throw unexpectedNull("encryptionIntegrityCheck", "encryptionIntegrityCheck", reader)
        2 -> cvv = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cvv", "cvv",
            reader)
        3 -> expiration = yearMonthAdapter.fromJson(reader) ?: throw unexpectedNull("expiration",
            "expiration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the checks below, so a missing-property error is raised only after the
    // whole object has been consumed.
    reader.endObject()
    return AddCreditCardEncryptedRequest(
        encryptedCreditCard = encryptedCreditCard ?: throw missingProperty("encryptedCreditCard",
            "encryptedCreditCard", reader),
        encryptionIntegrityCheck = encryptionIntegrityCheck ?: throw missingProperty("encryptionIntegrityCheck", "encryptionIntegrityCheck", reader),
        cvv = cvv ?: throw missingProperty("cvv", "cvv", reader),
        expiration = expiration ?: throw missingProperty("expiration", "expiration", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddCreditCardEncryptedRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("encryptedCreditCard")
    stringAdapter.toJson(writer, value.encryptedCreditCard)
    writer.name("encryptionIntegrityCheck")
    stringAdapter.toJson(writer, value.encryptionIntegrityCheck)
    writer.name("cvv")
    stringAdapter.toJson(writer, value.cvv)
    writer.name("expiration")
    yearMonthAdapter.toJson(writer, value.expiration)
    writer.endObject()
  }
}
