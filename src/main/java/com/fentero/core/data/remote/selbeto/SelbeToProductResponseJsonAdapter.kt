/*
 * Converts SelbeToProductResponse to and from a JSON object, passing each value to one of four
 * adapters fetched from the Moshi instance at construction. fromJson matches keys by index against
 * the options table, holds each value in a nullable local and builds the response only after the
 * object closes, so keys may come in any order. Unknown keys are skipped. A JSON null in a
 * required field fails at once, while a required key that never appears fails after the object
 * ends. toJson writes all nine properties in declaration order.
 */
package com.fentero.core.data.remote.selbeto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.math.BigDecimal

public class SelbeToProductResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<SelbeToProductResponse>() {
  /**
   * selectName returns an index into this list and fromJson's branches 0 to 8 match on it, so
   * reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ndc", "productImageUrl",
      "productName", "chemicalName", "strength", "form", "metricSize", "minQuantity",
      "maxQuantity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ndc")

  /**
   * Unlike stringAdapter, a JSON null here yields null instead of an unexpectedNull failure; it
   * serves productImageUrl and strength.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productImageUrl")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "metricSize")

  /**
   * Serves both minQuantity and maxQuantity.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minQuantity")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SelbeToProductResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SelbeToProductResponse {
    // Every local starts null, so after the loop a null required value means its key never
    // appeared.
    var ndc: String? = null
    var productImageUrl: String? = null
    var productName: String? = null
    var chemicalName: String? = null
    var strength: String? = null
    var form: String? = null
    var metricSize: BigDecimal? = null
    var minQuantity: Int? = null
    var maxQuantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Consuming both the name and the value leaves the reader on the next key, so unknown
          // keys are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          ndc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ndc", "ndc", reader)
        }
        1 -> {
          productImageUrl = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          productName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productName",
              "productName", reader)
        }
        3 -> {
          chemicalName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("chemicalName",
              "chemicalName", reader)
        }
        4 -> {
          strength = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          form = stringAdapter.fromJson(reader) ?: throw unexpectedNull("form", "form", reader)
        }
        6 -> {
          metricSize = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("metricSize",
              "metricSize", reader)
        }
        7 -> {
          minQuantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("minQuantity",
              "minQuantity", reader)
        }
        8 -> {
          maxQuantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxQuantity",
              "maxQuantity", reader)
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so if both form and metricSize are absent,
    // only form is reported.
    return SelbeToProductResponse(
        ndc = ndc ?: throw missingProperty("ndc", "ndc", reader),
        productImageUrl = productImageUrl,
        productName = productName ?: throw missingProperty("productName", "productName", reader),
        chemicalName = chemicalName ?: throw missingProperty("chemicalName", "chemicalName",
            reader),
        strength = strength,
        form = form ?: throw missingProperty("form", "form", reader),
        metricSize = metricSize ?: throw missingProperty("metricSize", "metricSize", reader),
        minQuantity = minQuantity ?: throw missingProperty("minQuantity", "minQuantity", reader),
        maxQuantity = maxQuantity ?: throw missingProperty("maxQuantity", "maxQuantity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SelbeToProductResponse?) {
    // Null input is rejected here; writing a null response needs the nullSafe wrapper that the
    // message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.name("productImageUrl")
    nullableStringAdapter.toJson(writer, value_.productImageUrl)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("chemicalName")
    stringAdapter.toJson(writer, value_.chemicalName)
    writer.name("strength")
    nullableStringAdapter.toJson(writer, value_.strength)
    writer.name("form")
    stringAdapter.toJson(writer, value_.form)
    writer.name("metricSize")
    bigDecimalAdapter.toJson(writer, value_.metricSize)
    writer.name("minQuantity")
    intAdapter.toJson(writer, value_.minQuantity)
    writer.name("maxQuantity")
    intAdapter.toJson(writer, value_.maxQuantity)
    writer.endObject()
  }
}
