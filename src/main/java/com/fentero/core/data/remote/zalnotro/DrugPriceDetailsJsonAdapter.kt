/*
 * Converts DrugPriceDetails to and from a JSON object using Moshi, with one key per property. The
 * constructor asks the given Moshi for one adapter per value type, and fromJson and toJson pass
 * each property through those adapters. fromJson reads keys in any order into local nullable
 * variables, then builds the object once the closing brace is read, and rejects any required key
 * that never appeared. toJson writes all thirteen keys in a fixed order, so the output key order
 * never depends on the input order.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class DrugPriceDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrugPriceDetails>() {
    /**
     * Keys are matched by position: selectName returns a key's index in this list, and the
     * numbered branches in fromJson rely on that index. Adding a key anywhere but the end shifts
     * every later branch, so the list and the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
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

    /**
     * The primitive int type is requested, so this adapter reads and writes plain JSON numbers as
     * Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "daysSupply",
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "quantity",
        )

    /**
     * One BigDecimal adapter serves all eight BigDecimal properties, from dollarAmount through
     * metricQuantityPriced, even though it is requested under the dollarAmount name.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "dollarAmount",
        )

    private val frequencyOfUseAdapter: JsonAdapter<ZalnoTroDrug.FrequencyOfUse> =
        moshi.adapter(
            ZalnoTroDrug.FrequencyOfUse::class.java,
            emptySet(),
            "frequencyOfUse",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "supplementalDiscountPlanDrug",
        )

    /**
     * This adapter is declared nullable, and fromJson stores its result without a null check, so a
     * JSON null and an absent retailRefillLimit key both leave the property null.
     */
    private val nullableRetailRefillLimitAdapter: JsonAdapter<RetailRefillLimit?> =
        moshi.adapter(
            RetailRefillLimit::class.java,
            emptySet(),
            "retailRefillLimit",
        )

    /**
     * The capacity of 38 is the exact length of the result: 21 characters for the prefix and its
     * opening parenthesis, 16 for DrugPriceDetails and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("DrugPriceDetails").append(')')
        }

    /**
     * Each required property starts as null, so after the loop null means its key never appeared;
     * a key that is present but holds JSON null fails earlier, inside the loop. If a key repeats,
     * every occurrence is parsed and the last one wins.
     */
    override fun fromJson(reader: JsonReader): DrugPriceDetails {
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
            // Returns -1 when the current name matches none of the options, and leaves that name
            // unconsumed.
            when (reader.selectName(options)) {
                // The elvis turns a null from the adapter into an unexpectedNull error naming the
                // property and the reader's path. Branches 1 to 11 follow the same pattern for
                // their own properties.
                0 -> daysSupply = intAdapter.fromJson(reader) ?: throw unexpectedNull("daysSupply", "daysSupply", reader)
                1 -> quantity = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "quantity", reader)
                2 -> dollarAmount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("dollarAmount", "dollarAmount", reader)
                3 -> frequencyOfUse = frequencyOfUseAdapter.fromJson(reader) ?: throw unexpectedNull("frequencyOfUse", "frequencyOfUse", reader)
                4 -> planPays = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("planPays", "planPays", reader)
                5 -> percentageOfPlanPays = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("percentageOfPlanPays", "percentageOfPlanPays", reader)
                6 -> totalMedicationCost = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("totalMedicationCost", "totalMedicationCost", reader)
                7 -> deductibleApplied = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("deductibleApplied", "deductibleApplied", reader)
                8 -> outOfPocketApplied = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("outOfPocketApplied", "outOfPocketApplied", reader)
                9 -> costPerDay = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("costPerDay", "costPerDay", reader)
                10 -> metricQuantityPriced = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("metricQuantityPriced", "metricQuantityPriced", reader)
                11 -> supplementalDiscountPlanDrug = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("supplementalDiscountPlanDrug", "supplementalDiscountPlanDrug", reader)
                // There is no elvis here because null is an allowed value for this property.
                12 -> retailRefillLimit = nullableRetailRefillLimitAdapter.fromJson(reader)
                -1 -> {
                    // skipName is needed because selectName left the unmatched name in place.
                    // skipValue then discards the whole value, including any nested object or
                    // array, so unknown keys are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only here, after endObject, so an absent key is reported at
        // the path where the object ends. The checks run in argument order, so when several keys
        // are missing, the first one in this list is the one named in the error.
        return DrugPriceDetails(
            daysSupply = daysSupply ?: throw missingProperty("daysSupply", "daysSupply", reader),
            quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
            dollarAmount = dollarAmount ?: throw missingProperty("dollarAmount", "dollarAmount", reader),
            frequencyOfUse =
                frequencyOfUse
                    ?: throw missingProperty(
                        "frequencyOfUse",
                        "frequencyOfUse",
                        reader,
                    ),
            planPays = planPays ?: throw missingProperty("planPays", "planPays", reader),
            percentageOfPlanPays =
                percentageOfPlanPays
                    ?: throw missingProperty(
                        "percentageOfPlanPays",
                        "percentageOfPlanPays",
                        reader,
                    ),
            totalMedicationCost =
                totalMedicationCost
                    ?: throw missingProperty(
                        "totalMedicationCost",
                        "totalMedicationCost",
                        reader,
                    ),
            deductibleApplied =
                deductibleApplied
                    ?: throw missingProperty(
                        "deductibleApplied",
                        "deductibleApplied",
                        reader,
                    ),
            outOfPocketApplied =
                outOfPocketApplied
                    ?: throw missingProperty(
                        "outOfPocketApplied",
                        "outOfPocketApplied",
                        reader,
                    ),
            costPerDay = costPerDay ?: throw missingProperty("costPerDay", "costPerDay", reader),
            metricQuantityPriced =
                metricQuantityPriced
                    ?: throw missingProperty(
                        "metricQuantityPriced",
                        "metricQuantityPriced",
                        reader,
                    ),
            supplementalDiscountPlanDrug =
                supplementalDiscountPlanDrug
                    ?: throw missingProperty(
                        "supplementalDiscountPlanDrug",
                        "supplementalDiscountPlanDrug",
                        reader,
                    ),
            retailRefillLimit = retailRefillLimit,
        )
    }

    /**
     * Writes keys in the same order as options, and each value goes through the same adapter
     * fromJson uses for it, so the object written here reads back through fromJson.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DrugPriceDetails?,
    ) {
        // A null value is rejected at once; writing a null DrugPriceDetails needs the nullSafe
        // wrapper that the message names.
        if (value_ == null) {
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
        // The key is written even when retailRefillLimit is null; the writer's serializeNulls
        // setting decides whether it emits null or drops the name.
        writer.name("retailRefillLimit")
        nullableRetailRefillLimitAdapter.toJson(writer, value_.retailRefillLimit)
        writer.endObject()
    }
}
