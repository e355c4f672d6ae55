/*
 * Converts UpdateCreditCardRequest to and from a JSON object with one required expiration field.
 * The YearMonth value is read and written by whatever adapter the supplied Moshi instance provides
 * for that type, so the JSON form of the date depends on how that Moshi was configured.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.YearMonth

class UpdateCreditCardRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCreditCardRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiration")

  private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter(YearMonth::class.java,
      emptySet(), "expiration")

  /**
   * Capacity 45 fits exactly: 21 prefix characters, 23 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateCreditCardRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateCreditCardRequest {
    reader.beginObject()
    var expiration: YearMonth? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null expiration throws immediately; an absent one throws after endObject,
        // when the constructor argument is built.
        0 -> expiration = this.yearMonthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration",
            "expiration", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateCreditCardRequest(
        expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCreditCardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiration")
    this.yearMonthAdapter.toJson(writer, value_.expiration)
    writer.endObject()
  }
}
