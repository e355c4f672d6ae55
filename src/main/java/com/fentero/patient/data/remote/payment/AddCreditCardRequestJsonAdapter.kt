/*
 * Converts AddCreditCardRequest to and from JSON for Moshi, sharing one String adapter between
 * number and numberToken and using a YearMonth adapter for expiration. fromJson reads keys in any
 * order into locals and records in a bit mask which defaulted fields appeared. When both appeared
 * it calls the primary constructor; otherwise it calls the Kotlin defaults constructor, found by
 * reflection and cached. toJson writes the three fields in a fixed order.
 */
package com.fentero.patient.data.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.YearMonth

class AddCreditCardRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCreditCardRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number", "expiration",
      "numberToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "number")

  private val yearMonthAdapter: JsonAdapter<YearMonth> = moshi.adapter(YearMonth::class.java,
      emptySet(), "expiration")

  @Volatile
  private var constructorRef: Constructor<AddCreditCardRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddCreditCardRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): AddCreditCardRequest {
    var number: String? = null
    var expiration: YearMonth? = null
    var numberToken: String? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          number = nullableStringAdapter.fromJson(reader)
          // Bit 0 stands for number and bit 2 for numberToken; expiration has no default, so no
          // bit is ever cleared for it.
          mask = mask and (0x00000001).inv()
        }
        // An explicit JSON null for expiration fails here with unexpectedNull, while an absent key
        // fails later with missingProperty.
        1 -> expiration = yearMonthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration",
            "expiration", reader)
        2 -> {
          numberToken = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x00000004).inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields never break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 2 cleared is -6, so both defaulted fields were present and the plain
    // constructor suffices; if only number appeared, mask is -2 and the defaults path below runs.
    if (mask == -6) {
        return AddCreditCardRequest(number, expiration ?: throw
            Util.missingProperty("expiration", "expiration", reader), numberToken)
    }
    // The synthetic constructor takes the three values, then the mask whose set bits make Kotlin
    // substitute defaults, then a marker argument passed as null.
    @Suppress("UNCHECKED_CAST")
    val localConstructorRef = this.constructorRef
        ?: AddCreditCardRequest::class.java.getDeclaredConstructor(String::class.java,
        YearMonth::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructorRef.newInstance(number, expiration ?: throw Util.missingProperty("expiration",
        "expiration", reader), numberToken, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: AddCreditCardRequest?) {
    if (value == null) {
      // Null top-level values are rejected; callers that need them wrap this adapter with
      // nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    nullableStringAdapter.toJson(writer, value.number)
    writer.name("expiration")
    yearMonthAdapter.toJson(writer, value.expiration)
    writer.name("numberToken")
    nullableStringAdapter.toJson(writer, value.numberToken)
    writer.endObject()
  }
}
