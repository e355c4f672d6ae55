/*
 * Moshi JSON adapter for OpportunityPricingDetailsResponse. Both string fields share one String
 * adapter. The pricing list goes through a parameterized List adapter, which delegates each
 * element to the OpportunityPriceResponse adapter. fromJson requires all three keys to be present
 * and non-null and skips unknown keys. toJson writes the fields in declaration order.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OpportunityPricingDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OpportunityPricingDetailsResponse>() {
  /**
   * Indices 0, 1 and 2 match the case labels in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("daysSupply", "quantity",
      "pricing")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(),
      "daysSupply")

  /**
   * The List type is built with Types.newParameterizedType, because a plain class token cannot
   * carry the element type.
   */
  private val listOfOpportunityPriceResponseAdapter: JsonAdapter<List<OpportunityPriceResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OpportunityPriceResponse::class.java), emptySet(), "pricing")

  /**
   * The capacity of 55 comes from 21 for the prefix, 33 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("OpportunityPricingDetailsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OpportunityPricingDetailsResponse {
    var daysSupply: String? = null
    var quantity: String? = null
    var pricing: List<OpportunityPriceResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> daysSupply =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysSupply", "daysSupply",
                reader)
        1 -> quantity =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        // An empty array is accepted as an empty list; only a JSON null fails.
        2 -> pricing =
            listOfOpportunityPriceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricing",
                "pricing", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field that is still unset after the loop throws missingProperty, naming that
    // field.
    return OpportunityPricingDetailsResponse(daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply",
        "daysSupply", reader), quantity = quantity ?: throw Util.missingProperty("quantity", "quantity",
        reader), pricing = pricing ?: throw Util.missingProperty("pricing", "pricing", reader))
  }

  /**
   * value_ must be non-null.
   */
  public override fun toJson(writer: JsonWriter, value_: OpportunityPricingDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("daysSupply")
    stringAdapter.toJson(writer, value_.daysSupply)
    writer.name("quantity")
    stringAdapter.toJson(writer, value_.quantity)
    writer.name("pricing")
    listOfOpportunityPriceResponseAdapter.toJson(writer, value_.pricing)
    writer.endObject()
  }
}
