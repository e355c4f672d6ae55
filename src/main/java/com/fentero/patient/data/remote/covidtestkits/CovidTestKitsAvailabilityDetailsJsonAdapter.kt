/*
 * Converts CovidTestKitsAvailabilityDetails to and from a JSON object with a decimal copay, an
 * integer allowance and a list of per-person availability entries. Three delegate adapters are
 * fetched from Moshi once at construction and reused for every read and write. fromJson accepts
 * keys in any order, skips unknown ones and builds the object only after the closing brace; toJson
 * emits the three keys in a fixed order.
 */
package com.fentero.patient.data.remote.covidtestkits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

@Suppress(
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantBackticks"
)
internal class CovidTestKitsAvailabilityDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CovidTestKitsAvailabilityDetails>() {
    /**
     * This order defines the indices matched by the when branches below: copayAmount 0,
     * allowedKitsPerMember 1, availableKitDetails 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "copayAmount", "allowedKitsPerMember", "availableKitDetails"
        )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "copayAmount")
    /**
     * The primitive int class is requested, so Moshi returns its built-in Int adapter;
     * javaPrimitiveType is never null for Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "allowedKitsPerMember")
    /**
     * Builds the List<CovidTestKitsAvailablePerMember> type at runtime so Moshi can pick a
     * collection adapter whose elements go through the per-member adapter.
     */
    private val listOfCovidTestKitsAvailablePerMemberAdapter: JsonAdapter<List<CovidTestKitsAvailablePerMember>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, CovidTestKitsAvailablePerMember::class.java
            ), emptySet(), "availableKitDetails"
        )

    override fun fromJson(reader: JsonReader): CovidTestKitsAvailabilityDetails {
        var copayAmount: BigDecimal? = null
        var allowedKitsPerMember: Int? = null
        var availableKitDetails: List<CovidTestKitsAvailablePerMember>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null value throws here; each of the three fields
                    // is required and non-null.
                    copayAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "copayAmount", "copayAmount", reader
                    )
                }
                1 -> {
                    allowedKitsPerMember =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "allowedKitsPerMember", "allowedKitsPerMember", reader
                        )
                }
                2 -> {
                    availableKitDetails =
                        listOfCovidTestKitsAvailablePerMemberAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "availableKitDetails", "availableKitDetails", reader
                            )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so {"copayAmount":5} reports
        // allowedKitsPerMember as the first missing property.
        return CovidTestKitsAvailabilityDetails(
            copayAmount = copayAmount
                ?: throw Util.missingProperty("copayAmount", "copayAmount", reader),
            allowedKitsPerMember = allowedKitsPerMember ?: throw Util.missingProperty(
                "allowedKitsPerMember", "allowedKitsPerMember", reader
            ),
            availableKitDetails = availableKitDetails ?: throw Util.missingProperty(
                "availableKitDetails", "availableKitDetails", reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CovidTestKitsAvailabilityDetails?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("copayAmount")
        bigDecimalAdapter.toJson(writer, value_.copayAmount)
        writer.name("allowedKitsPerMember")
        intAdapter.toJson(writer, value_.allowedKitsPerMember)
        writer.name("availableKitDetails")
        listOfCovidTestKitsAvailablePerMemberAdapter.toJson(writer, value_.availableKitDetails)
        writer.endObject()
    }

    /**
     * Capacity 54 matches "GeneratedJsonAdapter(CovidTestKitsAvailabilityDetails)": 21 + 32 + 1
     * characters.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CovidTestKitsAvailabilityDetails")
            .append(')')
    }
}
