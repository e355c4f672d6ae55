/*
 * Maps ActionableInfo to and from a JSON object with keys actionableType, coverageOptions, medD
 * and cashPrice. actionableType, coverageOptions and medD are required and non-null; cashPrice may
 * be absent or null. fromJson collects values in any key order and skips unknown keys, then builds
 * the object positionally. toJson writes all four keys in a fixed order.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

/**
 * A [JsonAdapter] implementation for [ActionableInfo] object.
 *
 * @param moshi The moshi to use.
 *
 */
class ActionableInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ActionableInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("actionableType", "coverageOptions", "medD", "cashPrice")

    /**
     * Typed as nullable, yet fromJson rejects a null result, so actionableType is effectively
     * required.
     */
    private val actionableTypeAdapter: JsonAdapter<ActionableType?> =
        moshi.adapter(ActionableType::class.java, emptySet(), "actionableType")

    /**
     * Built from a parameterized List<CoverageOptions> type, so each element goes through the
     * CoverageOptions adapter; an empty array is accepted as an empty list.
     */
    private val listOfCoverageOptionsAdapter:
        JsonAdapter<List<CoverageOptions>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CoverageOptions::class.java), emptySet(),
        "coverageOptions")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMedD")

    /**
     * Moshi has no built-in adapter for BigDecimal, so the Moshi given to the constructor must
     * supply one, or this lookup throws when the adapter is created.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "cashPrice")

    /**
     * Gets the [ActionableInfo] object from the given [reader].
     */
    override fun fromJson(reader: JsonReader): ActionableInfo {
        var actionableType: ActionableType? = null
        var coverageOptions: List<CoverageOptions>? = null
        var isMedD: Boolean? = null
        var cashPrice: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actionableType = actionableTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionableType", "actionableType", reader)

                1 -> {
                    coverageOptions = listOfCoverageOptionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coverageOptions", "coverageOptions",
                            reader)
                }

                // The JSON key is medD, but errors name the property isMedD.
                2 -> {
                    isMedD = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMedD", "medD", reader)
                }

                3 -> cashPrice = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Missing required keys are checked in argument order, so with both actionableType and
        // medD absent the error names actionableType.
        return ActionableInfo(
            actionableType ?: throw Util.missingProperty("actionableType", "actionableType", reader),
            coverageOptions ?: throw Util.missingProperty("coverageOptions", "coverageOptions",
                reader),
            isMedD ?: throw Util.missingProperty("isMedD", "medD", reader),
            cashPrice
        )
    }

    /**
     * Writes the given [info] to the given [writer].
     */
    override fun toJson(writer: JsonWriter, info: ActionableInfo?) {
        if (info == null) {
            throw NullPointerException(
                "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
            )
        }

        // All four keys are written, including cashPrice when it is null; whether that null pair
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("actionableType")
        actionableTypeAdapter.toJson(writer, info.actionableType)

        writer.name("coverageOptions")
        listOfCoverageOptionsAdapter.toJson(writer, info.coverageOptions)

        writer.name("medD")
        booleanAdapter.toJson(writer, info.isMedD)

        writer.name("cashPrice")
        nullableBigDecimalAdapter.toJson(writer, info.cashPrice)

        writer.endObject()
    }

    /**
     * 36 is the length of "GeneratedJsonAdapter(ActionableInfo)".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActionableInfo").append(')')
    }
}
