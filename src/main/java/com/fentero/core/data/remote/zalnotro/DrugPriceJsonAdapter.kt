/*
 * Converts DrugPrice to and from a JSON object using Moshi. fromJson reads keys in any order into
 * local nullable variables and builds DrugPrice after the object closes; only coverage and
 * coveredDrug are required. toJson writes all five keys in a fixed order. The pricingDetails value
 * is handled by the adapter that Moshi supplies for DrugPriceDetails.
 */
package com.fentero.core.data.remote.zalnotro

import com.fentero.core.data.local.prescription.StopCodeType
import com.fentero.core.data.remote.zalnotro.DrugPrice.DrugPriceMedicarePaymentPlanStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DrugPriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrugPrice>() {
    /**
     * Order matters: selectName returns an index into this list and fromJson's branches use that
     * index, so index 4 is the payment plan status.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "coverage",
            "coveredDrug",
            "pricingDetails",
            "stopCode",
            "iraM3pElection",
        )

    private val drugPriceCoverageAdapter: JsonAdapter<DrugPriceCoverage> =
        moshi.adapter(
            DrugPriceCoverage::class.java,
            emptySet(),
            "coverage",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "coveredDrug",
        )

    /**
     * This adapter is nullable, so a JSON null or an absent pricingDetails key leaves the property
     * null instead of failing; stopCode and the payment plan status are handled the same way.
     */
    private val nullableDrugPriceDetailsAdapter: JsonAdapter<DrugPriceDetails?> =
        moshi.adapter(
            DrugPriceDetails::class.java,
            emptySet(),
            "pricingDetails",
        )

    private val nullableStopCodeTypeAdapter: JsonAdapter<StopCodeType?> =
        moshi.adapter(
            StopCodeType::class.java,
            emptySet(),
            "stopCode",
        )

    /**
     * The property is prescriptionMedicarePaymentPlanStatus, but its JSON key is iraM3pElection,
     * which appears both in options and in toJson. Renaming the key means changing both places.
     */
    private val nullableDrugPriceMedicarePaymentPlanStatusAdapter: JsonAdapter<DrugPriceMedicarePaymentPlanStatus?> =
        moshi.adapter(
            DrugPriceMedicarePaymentPlanStatus::class.java,
            emptySet(),
            "prescriptionMedicarePaymentPlanStatus",
        )

    /**
     * The capacity of 31 is the exact length of the result: 21 characters for the prefix, 9 for
     * DrugPrice and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("DrugPrice").append(')')
        }

    /**
     * A JSON null under coverage or coveredDrug fails inside the loop through unexpectedNull. A
     * repeated key is parsed again and its last value is kept.
     */
    override fun fromJson(reader: JsonReader): DrugPrice {
        var coverage: DrugPriceCoverage? = null
        var coveredDrug: Boolean? = null
        var pricingDetails: DrugPriceDetails? = null
        var stopCode: StopCodeType? = null
        var prescriptionMedicarePaymentPlanStatus: DrugPriceMedicarePaymentPlanStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coverage = drugPriceCoverageAdapter.fromJson(reader) ?: throw unexpectedNull("coverage", "coverage", reader)
                1 -> coveredDrug = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("coveredDrug", "coveredDrug", reader)
                2 -> pricingDetails = nullableDrugPriceDetailsAdapter.fromJson(reader)
                3 -> stopCode = nullableStopCodeTypeAdapter.fromJson(reader)
                4 -> prescriptionMedicarePaymentPlanStatus = nullableDrugPriceMedicarePaymentPlanStatusAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value; unknown keys are therefore ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only coverage and coveredDrug raise missingProperty when absent; the other three
        // properties are passed on as null.
        return DrugPrice(
            coverage = coverage ?: throw missingProperty("coverage", "coverage", reader),
            coveredDrug = coveredDrug ?: throw missingProperty("coveredDrug", "coveredDrug", reader),
            pricingDetails = pricingDetails,
            stopCode = stopCode,
            prescriptionMedicarePaymentPlanStatus = prescriptionMedicarePaymentPlanStatus,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DrugPrice?,
    ) {
        // A null DrugPrice is rejected here; callers that need to write null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverage")
        drugPriceCoverageAdapter.toJson(writer, value_.coverage)
        writer.name("coveredDrug")
        booleanAdapter.toJson(writer, value_.coveredDrug)
        writer.name("pricingDetails")
        nullableDrugPriceDetailsAdapter.toJson(writer, value_.pricingDetails)
        writer.name("stopCode")
        nullableStopCodeTypeAdapter.toJson(writer, value_.stopCode)
        // The value is written under the same iraM3pElection key that fromJson reads, so the
        // output parses back into the same property.
        writer.name("iraM3pElection")
        nullableDrugPriceMedicarePaymentPlanStatusAdapter.toJson(writer, value_.prescriptionMedicarePaymentPlanStatus)
        writer.endObject()
    }
}
