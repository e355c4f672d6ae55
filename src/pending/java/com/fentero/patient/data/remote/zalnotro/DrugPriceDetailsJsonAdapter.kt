/*
 * Converts DrugPriceDetails to and from a JSON object with thirteen named fields, reading through
 * a Moshi JsonReader and writing through a JsonWriter. The constructor fetches one delegate
 * adapter per value type from the given Moshi instance, and both fromJson and toJson pass each
 * field through its matching delegate, with a single BigDecimal delegate shared by the eight
 * BigDecimal fields. fromJson matches keys against the options table by position, so the table
 * order and the when branches must stay aligned. Every field except retailRefillLimit is required
 * when reading, and toJson writes all thirteen keys in the same order as the table.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DrugPriceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DrugPriceDetails>() {

    /**
     * selectName returns the position of a key in this list, for example 4 for "planPays", and -1
     * for any key not listed; the when branches in fromJson depend on these positions, so
     * inserting or reordering a name here shifts every branch after it.
     */
    private val options = JsonReader.Options.of(
        "daysSupply",
        "quantity",
        "dollarAmount",
        "frequencyOfUse",
        "planPays",
        "percentageOfPlanPays",
        "totalMedicationCost",
        "deductibleApplied",
        "outOfPocketApplied",
        "costPerDay",
        "metricQuantityPriced",
        "supplementalDiscountPlanDrug",
        "retailRefillLimit",
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "daysSupply")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "quantity")
    /**
     * This one delegate reads and writes dollarAmount and the seven other BigDecimal fields, so
     * any change to how it handles numbers affects all eight.
     */
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "dollarAmount")
    private val frequencyOfUseAdapter = moshi.adapter<ZalnoTroDrug.FrequencyOfUse>(ZalnoTroDrug.FrequencyOfUse::class.java, emptySet(), "frequencyOfUse")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "supplementalDiscountPlanDrug")
    /**
     * Unlike the other delegates, this one's result is used without a null check, which is what
     * lets retailRefillLimit stay null.
     */
    private val nullableRetailRefillLimitAdapter = moshi.adapter<RetailRefillLimit?>(RetailRefillLimit::class.java, emptySet(), "retailRefillLimit")

    override fun toString(): String = "GeneratedJsonAdapter(DrugPriceDetails)"

    override fun fromJson(reader: JsonReader): DrugPriceDetails {
        // Each local starts as null to mean its key has not been seen yet; a repeated key
        // overwrites the earlier value, so the last occurrence in the object wins.
        var daysSupply: Int? = null
        var quantity: Double? = null
        var dollarAmount: BigDecimal? = null
        var frequencyOfUse: ZalnoTroDrug.FrequencyOfUse? = null
        var planPays: BigDecimal? = null
        var percentageOfPlanPays: BigDecimal? = null
        var totalMedicationCost: BigDecimal? = null
        var deductibleApplied: BigDecimal? = null
        var outOfPocketApplied: BigDecimal? = null
        var costPerDay: BigDecimal? = null
        var metricQuantityPriced: BigDecimal? = null
        var supplementalDiscountPlanDrug: Boolean? = null
        var retailRefillLimit: RetailRefillLimit? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // An explicit JSON null for a required field fails here at once, naming the field,
            // instead of being treated the same as an absent key.
            0 -> daysSupply = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysSupply", "daysSupply", reader)
            1 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
            2 -> dollarAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dollarAmount", "dollarAmount", reader)
            3 -> frequencyOfUse = frequencyOfUseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequencyOfUse", "frequencyOfUse", reader)
            4 -> planPays = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planPays", "planPays", reader)
            5 -> percentageOfPlanPays = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentageOfPlanPays", "percentageOfPlanPays", reader)
            6 -> totalMedicationCost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalMedicationCost", "totalMedicationCost", reader)
            7 -> deductibleApplied = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deductibleApplied", "deductibleApplied", reader)
            8 -> outOfPocketApplied = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outOfPocketApplied", "outOfPocketApplied", reader)
            9 -> costPerDay = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costPerDay", "costPerDay", reader)
            10 -> metricQuantityPriced = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metricQuantityPriced", "metricQuantityPriced", reader)
            11 -> supplementalDiscountPlanDrug = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplementalDiscountPlanDrug", "supplementalDiscountPlanDrug", reader)
            // retailRefillLimit is optional: a null from its delegate is stored as is, and an
            // absent key leaves it null.
            12 -> retailRefillLimit = nullableRetailRefillLimitAdapter.fromJson(reader)
            -1 -> {
              // An unknown key such as "foo" yields -1; both the name and its whole value,
              // including any nested object or array, are consumed so the loop is positioned on
              // the next key.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Any required local still null here means that key never appeared, so building the result
        // throws the missing-property error for the first such field in constructor order, using
        // the reader's path.
        return DrugPriceDetails(
            daysSupply = daysSupply ?: throw Util.missingProperty("daysSupply", "daysSupply", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            dollarAmount = dollarAmount ?: throw Util.missingProperty("dollarAmount", "dollarAmount", reader),
            frequencyOfUse = frequencyOfUse ?: throw Util.missingProperty("frequencyOfUse", "frequencyOfUse", reader),
            planPays = planPays ?: throw Util.missingProperty("planPays", "planPays", reader),
            percentageOfPlanPays = percentageOfPlanPays ?: throw Util.missingProperty("percentageOfPlanPays", "percentageOfPlanPays", reader),
            totalMedicationCost = totalMedicationCost ?: throw Util.missingProperty("totalMedicationCost", "totalMedicationCost", reader),
            deductibleApplied = deductibleApplied ?: throw Util.missingProperty("deductibleApplied", "deductibleApplied", reader),
            outOfPocketApplied = outOfPocketApplied ?: throw Util.missingProperty("outOfPocketApplied", "outOfPocketApplied", reader),
            costPerDay = costPerDay ?: throw Util.missingProperty("costPerDay", "costPerDay", reader),
            metricQuantityPriced = metricQuantityPriced ?: throw Util.missingProperty("metricQuantityPriced", "metricQuantityPriced", reader),
            supplementalDiscountPlanDrug = supplementalDiscountPlanDrug ?: throw Util.missingProperty("supplementalDiscountPlanDrug", "supplementalDiscountPlanDrug", reader),
            retailRefillLimit = retailRefillLimit
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrugPriceDetails?) {
        if (value_ == null) {
          // The adapter rejects a null value outright; callers that need to write null must wrap
          // it with nullSafe().
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daysSupply")
        intAdapter.toJson(writer, value_.daysSupply)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value_.quantity)
        writer.name("dollarAmount")
        bigDecimalAdapter.toJson(writer, value_.dollarAmount)
        writer.name("frequencyOfUse")
        frequencyOfUseAdapter.toJson(writer, value_.frequencyOfUse)
        writer.name("planPays")
        bigDecimalAdapter.toJson(writer, value_.planPays)
        writer.name("percentageOfPlanPays")
        bigDecimalAdapter.toJson(writer, value_.percentageOfPlanPays)
        writer.name("totalMedicationCost")
        bigDecimalAdapter.toJson(writer, value_.totalMedicationCost)
        writer.name("deductibleApplied")
        bigDecimalAdapter.toJson(writer, value_.deductibleApplied)
        writer.name("outOfPocketApplied")
        bigDecimalAdapter.toJson(writer, value_.outOfPocketApplied)
        writer.name("costPerDay")
        bigDecimalAdapter.toJson(writer, value_.costPerDay)
        writer.name("metricQuantityPriced")
        bigDecimalAdapter.toJson(writer, value_.metricQuantityPriced)
        writer.name("supplementalDiscountPlanDrug")
        booleanAdapter.toJson(writer, value_.supplementalDiscountPlanDrug)
        writer.name("retailRefillLimit")
        // The retailRefillLimit key is written even when its value is null, leaving null output to
        // this delegate and the writer.
        nullableRetailRefillLimitAdapter.toJson(writer, value_.retailRefillLimit)
        writer.endObject()
    }
}
