/*
 * Maps NonActionableInfo to and from a JSON object with keys pended, enrolledInAutoRefill and
 * stopCode. The JSON names differ from the Kotlin properties isPended and isEnrolledInAutoRefill,
 * so errors report both names. Both flags are required, while stopCode may be missing or null.
 * toJson writes the three keys back under their JSON names in a fixed order.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * A [JsonAdapter] implementation for [NonActionableInfo] object.
 *
 * @param moshi The moshi to use.
 *
 */
class NonActionableInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonActionableInfo>() {
    /**
     * Indices 0, 1 and 2 in the when in fromJson come from this order, so adding or moving a name
     * means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pended", "enrolledInAutoRefill", "stopCode")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPended")

    /**
     * Nullable, because stopCode is optional in both directions.
     */
    private val nullableStopCodeTypeAdapter: JsonAdapter<StopCodeType?> =
        moshi.adapter(StopCodeType::class.java, emptySet(), "stopCode")

    /**
     *  Gets the [NonActionableInfo] from the given [reader].
     */
    override fun fromJson(reader: JsonReader): NonActionableInfo {
        var isPended: Boolean? = null
        var isEnrolledInAutoRefill: Boolean? = null
        var stopCode: StopCodeType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result here raises Util.unexpectedNull with the property name isPended
                // and the JSON name pended.
                0 -> {
                    isPended = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPended", "pended", reader)
                }
                1 -> {
                    isEnrolledInAutoRefill = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isEnrolledInAutoRefill", "enrolledInAutoRefill", reader)
                }
                2 -> {
                    stopCode = nullableStopCodeTypeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Arguments are passed by position, so their order is tied to the constructor's parameter
        // order. A missing flag throws Util.missingProperty, while a missing stopCode stays null.
        return NonActionableInfo(
            isPended ?: throw Util.missingProperty("isPended", "pended", reader),
            isEnrolledInAutoRefill ?: throw Util.missingProperty("isEnrolledInAutoRefill", "enrolledInAutoRefill", reader),
            stopCode
        )
    }

    /**
     * Writes the given [info] to the given [writer].
     */
    override fun toJson(writer: JsonWriter, info: NonActionableInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pended")
        booleanAdapter.toJson(writer, info.isPended)

        writer.name("enrolledInAutoRefill")
        booleanAdapter.toJson(writer, info.isEnrolledInAutoRefill)

        writer.name("stopCode")
        nullableStopCodeTypeAdapter.toJson(writer, info.stopCode)

        writer.endObject()
    }

    /**
     * 39 is the length of "GeneratedJsonAdapter(NonActionableInfo)": 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NonActionableInfo").append(')')
    }
}
