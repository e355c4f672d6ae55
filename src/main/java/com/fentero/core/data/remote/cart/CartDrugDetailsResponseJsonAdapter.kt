/*
 * Converts CartDrugDetailsResponse to and from a JSON object with five required keys. Three text
 * fields go through stringAdapter and two numeric fields through bigDecimalAdapter. fromJson
 * matches each key by its index in options, stores it in a local, and builds the object only after
 * the whole JSON object has been read. toJson writes the same five keys in a fixed order.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class CartDrugDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartDrugDetailsResponse>() {
  /**
   * selectName returns the position of the matched name in this list, so the order here must match
   * the 0–4 branches in fromJson; reordering either side would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name", "ndc", "strength", "daysSupply", "quantity")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "daysSupply")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CartDrugDetailsResponse").append(')') }

  /**
   * A key whose value is an explicit JSON null throws unexpectedNull at once. If a key appears
   * twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): CartDrugDetailsResponse {
    var name: String? = null
    var ndc: String? = null
    var strength: String? = null
    var daysSupply: BigDecimal? = null
    var quantity: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> ndc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ndc", "ndc", reader)
        2 -> strength = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("strength", "strength", reader)
        3 -> daysSupply = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysSupply", "daysSupply", reader)
        4 -> quantity = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is caught only here, after endObject. For example,
    // {"name":"A","ndc":"1","strength":"5mg","daysSupply":30} throws missingProperty for quantity.
    return CartDrugDetailsResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        ndc = ndc ?: throw Util.missingProperty("ndc", "ndc", reader),
        strength = strength ?: throw Util.missingProperty("strength", "strength", reader),
        daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply", "daysSupply", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
    )
  }

  /**
   * This never writes JSON null; key order in the output is fixed by the statements below, not by
   * the input.
   */
  override fun toJson(writer: JsonWriter, value_: CartDrugDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.name("strength")
    stringAdapter.toJson(writer, value_.strength)
    writer.name("daysSupply")
    bigDecimalAdapter.toJson(writer, value_.daysSupply)
    writer.name("quantity")
    bigDecimalAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
