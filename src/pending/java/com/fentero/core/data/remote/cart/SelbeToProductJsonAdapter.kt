package com.fentero.core.data.remote.cart

import Ib.a_2

import Wb.W_2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.i_2
import com.squareup.moshi.o_2
import com.squareup.moshi.q_2

public class SelbeToProductJsonAdapter(
  moshi: q_2
) : JsonAdapter<SelbeToProduct>() {
  /**
   * Indices 0 to 3 here map to the when branches in fromJson, so keep both in step.
   */
  private val options: i_2.a_2 = i_2.a_2.a("personNumber", "ndc",
      "selectedQuantity", "pricingType")

  /**
   * This one string adapter serves both personNumber and ndc.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java,
      W_2.e(), "personNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.java, W_2.e(),
      "selectedQuantity")

  private val pricingTypeAdapter: JsonAdapter<PricingType> =
      moshi.f(PricingType::class.java, W_2.e(), "pricingType")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SelbeToProduct").append(')') }

  public override fun fromJson(reader: i_2): SelbeToProduct {
    var personNumber: String? = null
    var ndc: String? = null
    var selectedQuantity: Int? = null
    var pricingType: PricingType? = null
    reader.c()
    while (reader.g()) {
      when (reader.K(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.O()
          reader.P()
        }
        0 -> personNumber = stringAdapter.fromJson(reader) ?: throw a_2.w("personNumber", "personNumber", reader)
        1 -> ndc = stringAdapter.fromJson(reader) ?: throw a_2.w("ndc", "ndc", reader)
        // selectedQuantity has no default. A missing or null quantity fails rather than becoming
        // 0.
        2 -> selectedQuantity = intAdapter.fromJson(reader) ?: throw a_2.w("selectedQuantity", "selectedQuantity", reader)
        3 -> pricingType = pricingTypeAdapter.fromJson(reader) ?: throw a_2.w("pricingType", "pricingType", reader)
        else -> {
        }
      }
    }
    reader.e()
    // Every field is required. A repeated key keeps the last value read.
    return SelbeToProduct(
        personNumber = personNumber ?: throw a_2.o("personNumber", "personNumber", reader),
        ndc = ndc ?: throw a_2.o("ndc", "ndc", reader),
        selectedQuantity = selectedQuantity ?: throw a_2.o("selectedQuantity", "selectedQuantity", reader),
        pricingType = pricingType ?: throw a_2.o("pricingType", "pricingType", reader)
        )
  }

  /**
   * A null value throws here instead of being written as JSON null.
   */
  public override fun toJson(writer: o_2, value_: SelbeToProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.k("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.k("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.k("selectedQuantity")
    intAdapter.toJson(writer, value_.selectedQuantity)
    writer.k("pricingType")
    pricingTypeAdapter.toJson(writer, value_.pricingType)
    writer.f()
  }
}
