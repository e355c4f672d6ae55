/*
 * Converts SelbeToProduct to and from a JSON object with four required keys, handing each value to
 * an adapter that Moshi supplies when this adapter is built. fromJson collects fields into
 * nullable locals as keys arrive in any order and builds the object only after the closing brace,
 * so a missing key is caught at the end while an explicit null fails at once. toJson writes the
 * keys in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.internal.Util


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SelbeToProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelbeToProduct>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered when branches
   * in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personNumber", "ndc",
      "selectedQuantity", "pricingType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "personNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "selectedQuantity")

  private val pricingTypeAdapter: JsonAdapter<PricingType> =
      moshi.adapter(PricingType::class.java, emptySet(), "pricingType")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SelbeToProduct").append(')') }

  public override fun fromJson(reader: JsonReader): SelbeToProduct {
    var personNumber: String? = null
    var ndc: String? = null
    var selectedQuantity: Int? = null
    var pricingType: PricingType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a known key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails here with the key name instead of falling through to the
        // missing-property check after the loop.
        0 -> personNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personNumber", "personNumber", reader)
        1 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc", reader)
        2 -> selectedQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedQuantity", "selectedQuantity", reader)
        3 -> pricingType = pricingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingType", "pricingType", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return SelbeToProduct(
        personNumber = personNumber ?: throw Util.missingProperty("personNumber", "personNumber", reader),
        ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
        selectedQuantity = selectedQuantity ?: throw Util.missingProperty("selectedQuantity", "selectedQuantity", reader),
        pricingType = pricingType ?: throw Util.missingProperty("pricingType", "pricingType", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: SelbeToProduct?) {
    if (value_ == null) {
      // Callers that may pass null must wrap this adapter with nullSafe(), as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.name("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.name("selectedQuantity")
    intAdapter.toJson(writer, value_.selectedQuantity)
    writer.name("pricingType")
    pricingTypeAdapter.toJson(writer, value_.pricingType)
    writer.endObject()
  }
}
