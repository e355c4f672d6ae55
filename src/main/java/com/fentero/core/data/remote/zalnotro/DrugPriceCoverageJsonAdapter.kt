/*
 * Converts DrugPriceCoverage objects to and from a JSON object with one enum key, coverageStatus,
 * and five boolean keys. fromJson matches each key against the options table and hands the value
 * to the enum or Boolean adapter. It holds each result in a nullable local and builds the instance
 * only once the object has closed. toJson writes the same six keys in table order. Both
 * sub-adapters are looked up once from the Moshi instance when the adapter is constructed.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Generated Moshi adapter for [DrugPriceCoverage].
 */
@Suppress("unused", "ConvertToStringTemplate", "RedundantVisibilityModifier", "SimpleRedundantLet")
class DrugPriceCoverageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DrugPriceCoverage>() {
    /**
     * selectName returns a key's position in this table, so the order must match the when branches
     * in fromJson; inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coverageStatus", "priorAuthorizationRequired",
            "stepTherapyRequired", "limitedFills", "limitedDaysSupply", "limitedQuantity")

    /**
     * The JSON key is coverageStatus but the Kotlin property is status, and that property name is
     * what error messages report.
     */
    private val coverageStatusAdapter: JsonAdapter<DrugPriceCoverage.CoverageStatus> =
            moshi.adapter(DrugPriceCoverage.CoverageStatus::class.java, emptySet(), "status")

    /**
     * One primitive Boolean adapter is shared by all five flag fields, because each is a plain
     * JSON boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "priorAuthorizationRequired")

    override fun toString(): String {
        // 39 is the exact length of the result: 21 characters of prefix, 17 for the class name and
        // 1 closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("DrugPriceCoverage").append(')')
        }
    }


    override fun fromJson(reader: JsonReader): DrugPriceCoverage {
        // Null in these locals means the key has not been seen yet; a duplicate key simply
        // overwrites the earlier value.
        var status: DrugPriceCoverage.CoverageStatus? = null
        var priorAuthorizationRequired: Boolean? = null
        var stepTherapyRequired: Boolean? = null
        var limitedFills: Boolean? = null
        var limitedDaysSupply: Boolean? = null
        var limitedQuantity: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once and names both the property and
                    // the JSON key, unlike an absent key, which is caught only after the object
                    // ends.
                    status = coverageStatusAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "coverageStatus", reader)
                }
                1 -> priorAuthorizationRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priorAuthorizationRequired", "priorAuthorizationRequired", reader)
                2 -> stepTherapyRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stepTherapyRequired", "stepTherapyRequired", reader)
                3 -> limitedFills = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limitedFills", "limitedFills", reader)
                4 -> limitedDaysSupply = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limitedDaysSupply", "limitedDaysSupply", reader)
                5 -> limitedQuantity = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limitedQuantity", "limitedQuantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array whole, so unknown keys of any
                    // shape are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the six keys was absent, missingProperty is thrown here; no field has a
        // default.
        return DrugPriceCoverage(
                status = status ?: throw Util.missingProperty("status", "coverageStatus", reader),
                priorAuthorizationRequired = priorAuthorizationRequired ?: throw Util.missingProperty("priorAuthorizationRequired", "priorAuthorizationRequired", reader),
                stepTherapyRequired = stepTherapyRequired ?: throw Util.missingProperty("stepTherapyRequired", "stepTherapyRequired", reader),
                limitedFills = limitedFills ?: throw Util.missingProperty("limitedFills", "limitedFills", reader),
                limitedDaysSupply = limitedDaysSupply ?: throw Util.missingProperty("limitedDaysSupply", "limitedDaysSupply", reader),
                limitedQuantity = limitedQuantity ?: throw Util.missingProperty("limitedQuantity", "limitedQuantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrugPriceCoverage?) {
        if (value_ == null) {
            // Only non-null values are accepted; callers who need null output wrap this adapter
            // with nullSafe(), which writes JSON null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is always written, in the same order as the options table, because no property
        // of DrugPriceCoverage is nullable.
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
}
