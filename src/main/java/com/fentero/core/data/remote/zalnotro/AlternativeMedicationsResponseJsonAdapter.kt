/*
 * Converts an AlternativeMedicationsResponse to and from a JSON object with seven known keys. The
 * Moshi instance given at construction supplies four delegate adapters. fromJson reads the
 * object's keys in a single pass, matches each one by index against options and hands its value to
 * one of those delegates. Once the object is closed, it checks the four required fields and builds
 * the response. toJson writes all seven keys in a fixed order through the same delegates, and all
 * per-call state lives in locals.
 */
package com.fentero.core.data.remote.zalnotro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AlternativeMedicationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlternativeMedicationsResponse>() {
    /**
     * The position of each key here is the index that selectName returns and that the when
     * branches in fromJson switch on, so reordering or inserting a name without renumbering those
     * branches sends values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ndc",
        "drugName",
        "drugType",
        "genericName",
        "thirtyDayStartingPrice",
        "ninetyDayStartingPrice",
        "pricing"
    )

    /**
     * Serves both ndc and drugName, so the "ndc" name passed to the lookup does not restrict it to
     * that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ndc"
    )

    private val drugTypeAdapter: JsonAdapter<DrugPriceRequest.DrugType> = moshi.adapter(
        DrugPriceRequest.DrugType::class.java,
        emptySet(),
        "drugType"
    )

    /**
     * Used for the three optional string fields, where a JSON null is kept as Kotlin null instead
     * of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "genericName"
    )

    private val drugPriceResponseAdapter: JsonAdapter<DrugPriceResponse> = moshi.adapter(
        DrugPriceResponse::class.java,
        emptySet(),
        "pricing"
    )

    /**
     * The capacity equals the length of the label built below: 21 + 30 + 1 = 52 characters.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AlternativeMedicationsResponse").append(')')
    }

    /**
     * Every local starts as null, so null after the loop means the key never arrived, and a key
     * that appears twice keeps its last value. A required key given as JSON null fails at once
     * with unexpectedNull. A required key that is absent fails only after the object is consumed.
     */
    override fun fromJson(reader: JsonReader): AlternativeMedicationsResponse {
        var ndc: String? = null
        var drugName: String? = null
        var drugType: DrugPriceRequest.DrugType? = null
        var genericName: String? = null
        var thirtyDayStartingPrice: String? = null
        var ninetyDayStartingPrice: String? = null
        var pricing: DrugPriceResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    ndc = stringAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "ndc",
                        "ndc",
                        reader
                    )
                }

                1 -> {
                    drugName = stringAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "drugName",
                        "drugName",
                        reader
                    )
                }

                2 -> {
                    drugType = drugTypeAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "drugType",
                        "drugType",
                        reader
                    )
                }

                // For the optional keys, an explicit JSON null and a missing key both end as null
                // and cannot be told apart afterwards.
                3 -> {
                    genericName = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    thirtyDayStartingPrice = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    ninetyDayStartingPrice = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    pricing = drugPriceResponseAdapter.fromJson(
                        reader
                    ) ?: throw unexpectedNull(
                        "pricing",
                        "pricing",
                        reader
                    )
                }

                -1 -> {
                    // Both halves of the unknown entry must be discarded; skipping only the name
                    // would leave its value to be read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required fields are checked in argument order (ndc, drugName, drugType, pricing), so
        // a response lacking both drugName and pricing reports drugName.
        return AlternativeMedicationsResponse(
            ndc = ndc ?: throw missingProperty(
                "ndc",
                "ndc",
                reader
            ),
            drugName = drugName ?: throw missingProperty(
                "drugName",
                "drugName",
                reader
            ),
            drugType = drugType ?: throw missingProperty(
                "drugType",
                "drugType",
                reader
            ),
            genericName = genericName,
            thirtyDayStartingPrice = thirtyDayStartingPrice,
            ninetyDayStartingPrice = ninetyDayStartingPrice,
            pricing = pricing ?: throw missingProperty(
                "pricing",
                "pricing",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AlternativeMedicationsResponse?
    ) {
        // A null value is rejected outright; to write a possibly null response, callers must use
        // the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every key is written on each call, including the three optional ones, whose null values
        // pass through nullableStringAdapter.
        writer.beginObject()

        writer.name("ndc")
        stringAdapter.toJson(writer, value_.ndc)

        writer.name("drugName")
        stringAdapter.toJson(writer, value_.drugName)

        writer.name("drugType")
        drugTypeAdapter.toJson(writer, value_.drugType)

        writer.name("genericName")
        nullableStringAdapter.toJson(writer, value_.genericName)

        writer.name("thirtyDayStartingPrice")
        nullableStringAdapter.toJson(writer, value_.thirtyDayStartingPrice)

        writer.name("ninetyDayStartingPrice")
        nullableStringAdapter.toJson(writer, value_.ninetyDayStartingPrice)

        writer.name("pricing")
        drugPriceResponseAdapter.toJson(writer, value_.pricing)

        writer.endObject()
    }
}
