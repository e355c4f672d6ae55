/*
 * Converts SelbeToProductDetailsResponse to and from JSON objects for Moshi. The constructor gets
 * one delegate adapter for each value type. fromJson matches each key by its index in a fixed name
 * table and hands the value to the matching adapter. Values are gathered in nullable locals, and
 * the response is built only after the whole object is read. As a result, an explicit null fails
 * as soon as it is read, while a missing required key fails only at the end. toJson writes each
 * property in the data class's order.
 */
package com.fentero.core.data.remote.selbeto

import com.fentero.core.data.remote.cart.PricingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.math.BigDecimal

class SelbeToProductDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SelbeToProductDetailsResponse>() {
  /**
   * The position in this list is the number selectName returns, so the branches in fromJson must
   * keep the same order; for example, "form" is index 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ndc", "personNumber",
      "pricingType", "productImageUrl", "productName", "chemicalName", "strength", "form", "metricSize",
      "price", "productUses", "monographs", "minQuantity", "maxQuantity")

  /**
   * Shared by every non-null String property; the trailing name is only used by Moshi to describe
   * a failed lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ndc")

  private val pricingTypeAdapter: JsonAdapter<PricingType> = moshi.adapter(PricingType::class.java,
      emptySet(), "pricingType")

  /**
   * Uses the same String type, but typed as nullable, so a JSON null reads as Kotlin null instead
   * of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productImageUrl")

  /**
   * Serves both metricSize and price; Moshi has no built-in BigDecimal adapter, so the Moshi
   * passed in must have one registered.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "metricSize")

  /**
   * The List<MonographResponse> type is built at runtime because a generic type cannot be named
   * with a plain class literal.
   */
  private val listOfMonographResponseAdapter: JsonAdapter<List<MonographResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MonographResponse::class.java),
      emptySet(), "monographs")

  /**
   * Serves both minQuantity and maxQuantity.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minQuantity")

  /**
   * A fixed label for printing the adapter; 58 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("SelbeToProductDetailsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SelbeToProductDetailsResponse {
    // Each local stays null until its key is seen, so null after the loop means the key was
    // absent; a repeated key simply overwrites the earlier value.
    var ndc: String? = null
    var personNumber: String? = null
    var pricingType: PricingType? = null
    var productImageUrl: String? = null
    var productName: String? = null
    var chemicalName: String? = null
    var strength: String? = null
    var form: String? = null
    var metricSize: BigDecimal? = null
    var price: BigDecimal? = null
    var productUses: String? = null
    var monographs: List<MonographResponse>? = null
    var minQuantity: Int? = null
    var maxQuantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once, naming the field and the
        // reader's path.
        0 -> ndc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("ndc", "ndc", reader)
        1 -> personNumber = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("personNumber", "personNumber", reader)
        2 -> pricingType = pricingTypeAdapter.fromJson(reader) ?:
            throw unexpectedNull("pricingType", "pricingType", reader)
        // Nullable fields accept null or a missing key and keep null.
        3 -> productImageUrl = nullableStringAdapter.fromJson(reader)
        4 -> productName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("productName", "productName", reader)
        5 -> chemicalName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("chemicalName", "chemicalName", reader)
        6 -> strength = nullableStringAdapter.fromJson(reader)
        7 -> form = stringAdapter.fromJson(reader) ?: throw unexpectedNull("form", "form", reader)
        8 -> metricSize = bigDecimalAdapter.fromJson(reader) ?:
            throw unexpectedNull("metricSize", "metricSize", reader)
        9 -> price = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
            reader)
        10 -> productUses = nullableStringAdapter.fromJson(reader)
        11 -> monographs = listOfMonographResponseAdapter.fromJson(reader) ?:
            throw unexpectedNull("monographs", "monographs", reader)
        12 -> minQuantity = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("minQuantity", "minQuantity", reader)
        13 -> maxQuantity = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("maxQuantity", "maxQuantity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested content, so unknown keys do
          // not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties that are still null here were absent from the object and throw
    // missingProperty; for example, a body without "price" fails here after the other keys have
    // been read.
    return SelbeToProductDetailsResponse(
        ndc = ndc ?: throw missingProperty("ndc", "ndc", reader),
        personNumber = personNumber ?: throw missingProperty("personNumber", "personNumber",
            reader),
        pricingType = pricingType ?: throw missingProperty("pricingType", "pricingType", reader),
        productImageUrl = productImageUrl,
        productName = productName ?: throw missingProperty("productName", "productName", reader),
        chemicalName = chemicalName ?: throw missingProperty("chemicalName", "chemicalName",
            reader),
        strength = strength,
        form = form ?: throw missingProperty("form", "form", reader),
        metricSize = metricSize ?: throw missingProperty("metricSize", "metricSize", reader),
        price = price ?: throw missingProperty("price", "price", reader),
        productUses = productUses,
        monographs = monographs ?: throw missingProperty("monographs", "monographs", reader),
        minQuantity = minQuantity ?: throw missingProperty("minQuantity", "minQuantity", reader),
        maxQuantity = maxQuantity ?: throw missingProperty("maxQuantity", "maxQuantity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelbeToProductDetailsResponse?) {
    // This adapter rejects a null response itself; a nullable response must be handled through
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional strings are written as JSON null, or dropped with their name if the writer's
    // serializeNulls is off.
    writer.beginObject()
    writer.name("ndc")
    stringAdapter.toJson(writer, value_.ndc)
    writer.name("personNumber")
    stringAdapter.toJson(writer, value_.personNumber)
    writer.name("pricingType")
    pricingTypeAdapter.toJson(writer, value_.pricingType)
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
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.name("productUses")
    nullableStringAdapter.toJson(writer, value_.productUses)
    writer.name("monographs")
    listOfMonographResponseAdapter.toJson(writer, value_.monographs)
    writer.name("minQuantity")
    intAdapter.toJson(writer, value_.minQuantity)
    writer.name("maxQuantity")
    intAdapter.toJson(writer, value_.maxQuantity)
    writer.endObject()
  }
}
