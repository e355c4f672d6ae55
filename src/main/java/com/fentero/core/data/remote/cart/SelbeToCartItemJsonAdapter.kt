/*
 * Converts SelbeToCartItem to and from a JSON object with Moshi. All four properties are required.
 * fromJson fills local slots as keys arrive in any order, throws unexpectedNull on an explicit
 * null and skips unknown keys. After endObject it throws missingProperty for any key never seen.
 * personNumber and ndc share one String adapter, selectedQuantity uses the Int adapter, and
 * pricingType uses whatever PricingType adapter the Moshi instance provides. toJson writes the
 * keys in the same fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class SelbeToCartItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelbeToCartItem>() {
  /**
   * Positions here are the selectName results 0 to 3 in fromJson, so reordering them requires
   * updating the branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("personNumber", "ndc", "selectedQuantity", "pricingType")

  /**
   * Shared by both string properties, personNumber and ndc.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "personNumber")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "selectedQuantity")

  private val pricingTypeAdapter: JsonAdapter<PricingType> =
      moshi.adapter(PricingType::class.java, emptySet(), "pricingType")

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("SelbeToCartItem").append(')')
  }

  override fun fromJson(reader: JsonReader): SelbeToCartItem {
    return reader.run {
      beginObject()
      var personNumber: String? = null
      var ndc: String? = null
      var selectedQuantity: Int? = null
      var pricingType: PricingType? = null
      while (hasNext()) {
        when (reader.selectName(options)) {
          0 -> personNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("personNumber",
              "personNumber", reader)
          1 -> ndc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ndc", "ndc", reader)
          // Moshi's Int adapter reads JSON numbers that fit an Int. A null here, e.g.
          // {"selectedQuantity": null}, throws rather than defaulting to 0.
          2 -> selectedQuantity = intAdapter.fromJson(reader) ?: throw
              unexpectedNull("selectedQuantity", "selectedQuantity", reader)
          3 -> pricingType = pricingTypeAdapter.fromJson(reader) ?: throw unexpectedNull("pricingType", "pricingType", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      endObject()
      // The slots are checked in argument order, so when several keys are missing the error names
      // personNumber first.
      SelbeToCartItem(
          personNumber = personNumber ?: throw missingProperty("personNumber", "personNumber", reader),
          ndc = ndc ?: throw missingProperty("ndc", "ndc", reader),
          selectedQuantity = selectedQuantity ?: throw missingProperty("selectedQuantity", "selectedQuantity", reader),
          pricingType = pricingType ?: throw missingProperty("pricingType", "pricingType", reader)
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SelbeToCartItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    return with(writer) {
      beginObject()
      name("personNumber")
      stringAdapter.toJson(writer, value_.personNumber)
      name("ndc")
      stringAdapter.toJson(writer, value_.ndc)
      name("selectedQuantity")
      intAdapter.toJson(writer, value_.selectedQuantity)
      name("pricingType")
      pricingTypeAdapter.toJson(writer, value_.pricingType)
      endObject()
    }
  }
}
