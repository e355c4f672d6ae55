/*
 * Converts between JSON objects and OrderPriceResponse with Moshi: fromJson collects recognised
 * fields into local variables while walking the object, then builds the response once the object
 * is closed, and toJson writes every property back in a fixed order. The adapters for the amounts
 * and the prescription list are obtained from the Moshi instance once, at construction, and reused
 * for every call.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class OrderPriceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderPriceResponse>() {
  /**
   * The position of each name is what selectName returns, so totalMedicationCost maps to 0 through
   * prescriptionPrice at 5, matching the when branches in fromJson; reordering this list without
   * them would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalMedicationCost",
      "totalShippingAmount", "totalPlanPay", "totalTaxAmount", "orderTotal", "prescriptionPrice")

  /**
   * One BigDecimal adapter is shared by all five amount fields, and the field name is passed for
   * Moshi's error reporting.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "totalMedicationCost")

  /**
   * Built from a parameterized List type so each element is read through the
   * PrescriptionPriceResponse adapter Moshi supplies.
   */
  private val nullableListOfPrescriptionPriceResponseAdapter:
      JsonAdapter<List<PrescriptionPriceResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrescriptionPriceResponse::class.java),
      emptySet(), "prescriptionPrice")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrderPriceResponse").append(')') }

  /**
   * Every amount must be present and non-null, while prescriptionPrice may be absent or null; if a
   * key repeats, its last value wins.
   */
  override fun fromJson(reader: JsonReader): OrderPriceResponse {
    var totalMedicationCost: BigDecimal? = null
    var totalShippingAmount: BigDecimal? = null
    var totalPlanPay: BigDecimal? = null
    var totalTaxAmount: BigDecimal? = null
    var orderTotal: BigDecimal? = null
    var prescriptionPrice: List<PrescriptionPriceResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for an amount fails here, at the reader's current path, instead of
        // later as a missing property.
        0 -> totalMedicationCost =
            bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalMedicationCost",
                "totalMedicationCost", reader)

        1 -> totalShippingAmount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalShippingAmount", "totalShippingAmount", reader)

        2 -> totalPlanPay =
            bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPlanPay",
                "totalPlanPay", reader)

        3 -> totalTaxAmount =
            bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTaxAmount",
                "totalTaxAmount", reader)

        4 -> orderTotal =
            bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderTotal",
                "orderTotal", reader)

        // A null here is accepted as is, leaving the list null in the result.
        5 -> prescriptionPrice = nullableListOfPrescriptionPriceResponseAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so the reader stays positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any amount never seen in the object throws missingProperty here, for example a body carrying
    // only orderTotal fails on totalMedicationCost first.
    return OrderPriceResponse(
        totalMedicationCost = totalMedicationCost ?: throw Util.missingProperty("totalMedicationCost", "totalMedicationCost", reader),
        totalShippingAmount = totalShippingAmount ?: throw Util.missingProperty("totalShippingAmount", "totalShippingAmount", reader),
        totalPlanPay = totalPlanPay ?: throw Util.missingProperty("totalPlanPay", "totalPlanPay", reader),
        totalTaxAmount = totalTaxAmount ?: throw Util.missingProperty("totalTaxAmount", "totalTaxAmount", reader),
        orderTotal = orderTotal ?: throw Util.missingProperty("orderTotal", "orderTotal", reader),
        prescriptionPrice = prescriptionPrice
        )
  }

  /**
   * Always emits all six keys; a null value_ is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: OrderPriceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalMedicationCost")
    bigDecimalAdapter.toJson(writer, value_.totalMedicationCost)
    writer.name("totalShippingAmount")
    bigDecimalAdapter.toJson(writer, value_.totalShippingAmount)
    writer.name("totalPlanPay")
    bigDecimalAdapter.toJson(writer, value_.totalPlanPay)
    writer.name("totalTaxAmount")
    bigDecimalAdapter.toJson(writer, value_.totalTaxAmount)
    writer.name("orderTotal")
    bigDecimalAdapter.toJson(writer, value_.orderTotal)
    writer.name("prescriptionPrice")
    nullableListOfPrescriptionPriceResponseAdapter.toJson(writer, value_.prescriptionPrice)
    writer.endObject()
  }
}
