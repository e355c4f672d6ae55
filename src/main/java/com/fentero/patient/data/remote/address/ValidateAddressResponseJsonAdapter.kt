/*
 * Converts ValidateAddressResponse to and from a JSON object with Moshi, where all three fields
 * are optional. fromJson walks the object key by key, matches each name against options, and hands
 * the value to the sub-adapter for its type. It builds the response only once the closing brace
 * has been read. toJson writes the same three names in a fixed order. The sub-adapters are looked
 * up once from the Moshi instance passed in and reused for every call.
 */
package com.fentero.patient.data.remote.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for [ValidateAddressResponse].
 *
 * This JSON adapter serializes the [errorCode], [errorMessage], and [suggestedAddress]
 * fields.
 */
class ValidateAddressResponseJsonAdapter(moshi: Moshi)
  : JsonAdapter<ValidateAddressResponse>() {
  /**
   * The position of each name in this list is the index selectName returns, so the when branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode",
      "errorMessage", "suggestedAddress")
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")
  private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> =
      moshi.adapter(StandardAddress::class.java, emptySet(), "suggestedAddress")

  override fun toString(): String = "GeneratedJsonAdapter(ValidateAddressResponse)"

  override fun fromJson(reader: JsonReader): ValidateAddressResponse {
    var errorCode: Int? = null
    var errorMessage: String? = null
    var suggestedAddress: StandardAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key seen twice keeps its last value. A JSON null and an absent key both leave the
        // field null, so the two cases cannot be told apart after parsing.
        0 -> errorCode = nullableIntAdapter.fromJson(reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        2 -> suggestedAddress = nullableStandardAddressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateAddressResponse(
        errorCode = errorCode,
        errorMessage = errorMessage,
        suggestedAddress = suggestedAddress
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.name("suggestedAddress")
    nullableStandardAddressAdapter.toJson(writer, value_.suggestedAddress)
    writer.endObject()
  }
}
