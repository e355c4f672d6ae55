/*
 * Converts DrugPriceCoverage to and from a JSON object whose keys match the data class's Moshi
 * names, with "coverageStatus" standing for the status property. The options table maps each known
 * key to an index 0 to 5, and fromJson branches on that index, passing the enum value to
 * coverageStatusAdapter and every flag to the shared booleanAdapter. Fields are gathered as
 * nullable locals and checked only after the whole object has been read. toJson writes the same
 * six keys in a fixed order, so its output reads back through fromJson.
 */
package com.fentero.patient.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrugPriceCoverageJsonAdapter(moshi: Moshi) :
        JsonAdapter<DrugPriceCoverage>() {

    /**
     * selectName returns a position in this list, so reordering these names shifts which branch of
     * the when in fromJson handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverageStatus",
            "priorAuthorizationRequired", "stepTherapyRequired", "limitedFills", "limitedDaysSupply",
            "limitedQuantity")

    private val coverageStatusAdapter: JsonAdapter<DrugPriceCoverage.CoverageStatus> =
            moshi.adapter(DrugPriceCoverage.CoverageStatus::class.java, emptySet(), "status")

    /**
     * One Boolean adapter serves all five flags; the property name passed here is only the first
     * of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "priorAuthorizationRequired")

    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun fromJson(reader: JsonReader): DrugPriceCoverage {
        // Each local starts as null so that a null left after the loop means the key never
        // appeared; a repeated key simply overwrites the earlier value.
        var status: DrugPriceCoverage.CoverageStatus? = null
        var priorAuthorizationRequired: Boolean? = null
        var stepTherapyRequired: Boolean? = null
        var limitedFills: Boolean? = null
        var limitedDaysSupply: Boolean? = null
        var limitedQuantity: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here with unexpectedNull, which is
                // kept apart from an absent key, caught after the loop.
                0 -> status = coverageStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "coverageStatus", reader)
                1 -> priorAuthorizationRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priorAuthorizationRequired",
                        "priorAuthorizationRequired", reader)
                2 -> stepTherapyRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepTherapyRequired",
                        "stepTherapyRequired", reader)
                3 -> limitedFills = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitedFills",
                        "limitedFills", reader)
                4 -> limitedDaysSupply = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitedDaysSupply",
                        "limitedDaysSupply", reader)
                5 -> limitedQuantity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limitedQuantity",
                        "limitedQuantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, nested objects or arrays included, so
                    // the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so {"coverageStatus":"COVERED"} alone fails with
        // missingProperty on priorAuthorizationRequired, the first absent field.
        return DrugPriceCoverage(status ?: throw Util.missingProperty("status", "coverageStatus",
                reader), priorAuthorizationRequired ?: throw Util.missingProperty("priorAuthorizationRequired",
                "priorAuthorizationRequired", reader), stepTherapyRequired ?: throw Util.missingProperty("stepTherapyRequired",
                "stepTherapyRequired", reader), limitedFills ?: throw Util.missingProperty("limitedFills",
                "limitedFills", reader), limitedDaysSupply
                ?: throw Util.missingProperty("limitedDaysSupply",
                        "limitedDaysSupply", reader), limitedQuantity
                ?: throw Util.missingProperty("limitedQuantity",
                        "limitedQuantity", reader))
    }

    /**
     * The adapter rejects a null value.
     */
    override fun toJson(writer: JsonWriter, value_: DrugPriceCoverage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is "coverageStatus", not the Kotlin property name, to match what fromJson
        // expects.
        writer.name("coverageStatus")
        coverageStatusAdapter.toJson(writer, value_.status)
        writer.name("priorAuthorizationRequired")
        booleanAdapter.toJson(writer, value_.priorAuthorizationRequired)
        writer.name("stepTherapyRequired")
        booleanAdapter.toJson(writer, value_.stepTherapyRequired)
        writer.name("limitedFills")
        booleanAdapter.toJson(writer, value_.limitedFills)
        writer.name("limitedDaysSupply")
        booleanAdapter.toJson(writer, value_.limitedDaysSupply)
        writer.name("limitedQuantity")
        booleanAdapter.toJson(writer, value_.limitedQuantity)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("DrugPriceCoverage")
        append(')')
    }
}
