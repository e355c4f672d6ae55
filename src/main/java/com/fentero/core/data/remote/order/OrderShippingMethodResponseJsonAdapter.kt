/*
 * Converts OrderShippingMethodResponse to and from a JSON object with the keys "type" and
 * "shippingCharge". Each value is handed to an adapter that the Moshi instance supplies at
 * construction. fromJson accepts the keys in any order, skips unknown keys and keeps the last
 * value if a key repeats. toJson passes both keys to the writer every time.
 */
package com.fentero.core.data.remote.order

import com.fentero.core.data.local.refill.ShippingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class OrderShippingMethodResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderShippingMethodResponse>() {
  /**
   * The index of each name here is the branch number used in fromJson, so 0 is "type" and 1 is
   * "shippingCharge"; reordering this list means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "shippingCharge")

  private val shippingTypeAdapter: JsonAdapter<ShippingType> =
      moshi.adapter(ShippingType::class.java, emptySet(), "type")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "shippingCharge")

  /**
   * The capacity of 49 is the exact result length: 21 for "GeneratedJsonAdapter(", plus 27 for the
   * class name, plus 1 for ")".
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OrderShippingMethodResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OrderShippingMethodResponse {
    var type: ShippingType? = null
    var shippingCharge: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "type" fails at once with an error naming the field, while a null
        // shippingCharge is simply kept.
        0 -> type = shippingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "type", "type", reader)
        1 -> shippingCharge = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value discards the whole pair, so the next hasNext call
          // lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "type" fails here: {"shippingCharge": 4.99} throws, while {"type": ...} on its own
    // yields a response with a null charge.
    return OrderShippingMethodResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        shippingCharge = shippingCharge
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderShippingMethodResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    shippingTypeAdapter.toJson(writer, value_.type)
    writer.name("shippingCharge")
    // A null charge is still passed to the writer; whether a JSON null appears depends on the
    // writer's serializeNulls setting.
    nullableBigDecimalAdapter.toJson(writer, value_.shippingCharge)
    writer.endObject()
  }
}
