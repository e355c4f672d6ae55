/*
 * Converts an OpportunityPrice to and from a JSON object with the keys daysSupply and price, both
 * required and non-null. daysSupply is read by the String adapter, and price by whatever
 * BigDecimal adapter the Moshi instance provides. Other keys are skipped.
 */
package com.fentero.patient.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class OpportunityPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpportunityPrice>() {
  /**
   * The position of each key sets the index that selectName returns: 0 for daysSupply and 1 for
   * price.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("daysSupply", "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "daysSupply")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OpportunityPrice").append(')')
  }

  public override fun fromJson(reader: JsonReader): OpportunityPrice {
    var daysSupply: String? = null
    var price: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value throws at once. If a key appears twice, the last value is kept.
          daysSupply = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysSupply",
              "daysSupply", reader)
        }
        1 -> {
          price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is detected only after endObject, when the constructor arguments are built.
    return OpportunityPrice(
        daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply", "daysSupply", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpportunityPrice?) {
    // Only non-null prices can be written. Callers that may hold null wrap this adapter with
    // nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("daysSupply")
    stringAdapter.toJson(writer, value_.daysSupply)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
