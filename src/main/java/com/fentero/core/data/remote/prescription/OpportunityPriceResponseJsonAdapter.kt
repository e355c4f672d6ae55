/*
 * Moshi JSON adapter for OpportunityPriceResponse. It reads daysSupply as a string and price as a
 * BigDecimal, and it rejects a missing or null value for either field. Unknown keys are skipped.
 * Writing emits both keys in a fixed order.
 */
package com.fentero.core.data.remote.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class OpportunityPriceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OpportunityPriceResponse>() {
  /**
   * Index 0 is daysSupply and index 1 is price; fromJson's cases depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("daysSupply", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(),
      "daysSupply")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  /**
   * The capacity of 46 comes from 21 for the prefix, 24 for the class name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OpportunityPriceResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OpportunityPriceResponse {
    var daysSupply: String? = null
    var price: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> daysSupply =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysSupply", "daysSupply",
                reader)
        // The price is parsed by whatever BigDecimal adapter the Moshi instance supplies.
        1 -> price =
            bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty, while an explicit null already threw
    // unexpectedNull inside the loop.
    return OpportunityPriceResponse(daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply",
        "daysSupply", reader), price = price ?: throw Util.missingProperty("price", "price", reader))
  }

  /**
   * value_ must be non-null.
   */
  public override fun toJson(writer: JsonWriter, value_: OpportunityPriceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("daysSupply")
    stringAdapter.toJson(writer, value_.daysSupply)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
