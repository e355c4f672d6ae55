/*
 * Converts DrugPriceResponse to and from JSON with Moshi, using one adapter for the single mail
 * quote and one for the list of retail quotes. fromJson reads both names in any order, skips
 * unknown ones, and calls the constructor directly, since neither parameter has a default. toJson
 * writes both properties and rejects a null value.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DrugPriceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrugPriceResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("mailPricing", "retailPricings")

  /**
   * Nullable, so a missing or JSON-null mailPricing ends up null.
   */
  private val nullableDrugPriceQuoteAdapter: JsonAdapter<DrugPriceQuote?> = moshi.adapter(DrugPriceQuote::class.java, emptySet(), "mailPricing")
  private val listOfDrugPriceQuoteAdapter: JsonAdapter<List<DrugPriceQuote>> = moshi.adapter(Types.newParameterizedType(List::class.java, DrugPriceQuote::class.java), emptySet(), "retailPricings")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DrugPriceResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): DrugPriceResponse {
    var mailPricing: DrugPriceQuote? = null
    var retailPricings: List<DrugPriceQuote>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order in options; unmatched names return -1.
      when (reader.selectName(options)) {
        0 -> mailPricing = nullableDrugPriceQuoteAdapter.fromJson(reader)
        // An explicit JSON null throws here, and an absent name is caught after the loop by
        // missingProperty; an empty array is accepted.
        1 -> retailPricings = listOfDrugPriceQuoteAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("retailPricings", "retailPricings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrugPriceResponse(
        mailPricing = mailPricing,
        retailPricings = retailPricings ?: throw Util.missingProperty("retailPricings",
            "retailPricings", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DrugPriceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mailPricing")
    // With a null mailPricing, whether the name appears in the output depends on the writer's
    // serializeNulls setting.
    nullableDrugPriceQuoteAdapter.toJson(writer, value_.mailPricing)
    writer.name("retailPricings")
    listOfDrugPriceQuoteAdapter.toJson(writer, value_.retailPricings)
    writer.endObject()
  }
}
