/*
 * Converts ShippingMethodResponse to and from a JSON object with Moshi. fromJson reads type
 * through a ShippingType adapter and charge through a BigDecimal adapter, skipping unknown keys.
 * type must be present and non-null, while charge may be absent or null and then stays null.
 * toJson writes type, then charge.
 */
package com.fentero.core.data.remote.cart

import com.fentero.core.data.local.refill.ShippingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.math.BigDecimal

internal class ShippingMethodResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShippingMethodResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "charge")

  /**
   * Resolved once at construction; how ShippingType strings map to constants depends on the
   * adapter the Moshi instance supplies.
   */
  private val shippingTypeAdapter: JsonAdapter<ShippingType> =
      moshi.adapter(ShippingType::class.java, emptySet(), "type")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "charge")

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ShippingMethodResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ShippingMethodResponse {
    return reader.run {
      beginObject()
      var type: ShippingType? = null
      var charge: BigDecimal? = null
      while (hasNext()) {
        when (reader.selectName(options)) {
          0 -> type = shippingTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
              reader)
          // No null check here: {"charge": null} yields charge = null, the same as omitting the
          // key.
          1 -> charge = nullableBigDecimalAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      endObject()
      ShippingMethodResponse(
          type = type ?: throw missingProperty("type", "type", reader),
          charge = charge
      )
    }
  }

  /**
   * Throws for a null value rather than writing JSON null, and a nullSafe() wrapper handles that
   * case.
   */
  override fun toJson(writer: JsonWriter, value_: ShippingMethodResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    return with(writer) {
      beginObject()
      name("type")
      shippingTypeAdapter.toJson(writer, value_.type)
      name("charge")
      nullableBigDecimalAdapter.toJson(writer, value_.charge)
      endObject()
    }
  }
}
