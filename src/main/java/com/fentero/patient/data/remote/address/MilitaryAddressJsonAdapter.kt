/*
 * Converts a MilitaryAddress to and from a JSON object with four keys, all of which must be
 * present and non-null. fromJson walks the object's names and matches each one to an index in the
 * options table. It decodes the value with the adapter for that field. Only after the object
 * closes does it check that every field was seen, and then it builds the address. toJson writes
 * the same four keys in a fixed order through the same adapters, and the supplied Moshi provides
 * the adapters for the post office type and state types when this adapter is constructed.
 */
package com.fentero.patient.data.remote.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MilitaryAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MilitaryAddress>() {

    /**
     * Each name's position here is the branch number in fromJson's when, so reordering these names
     * without reordering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "postOfficeType",
            "state", "boxNumber", "mpoDesignationNumber"
        )
    private val militaryPostOfficeTypeAdapter: JsonAdapter<MilitaryAddress.MilitaryPostOfficeType> =
        moshi.adapter(
            MilitaryAddress.MilitaryPostOfficeType::class.java, emptySet(),
            "postOfficeType"
        )
    private val militaryStateTypeAdapter: JsonAdapter<MilitaryAddress.MilitaryStateType> =
        moshi.adapter(
            MilitaryAddress.MilitaryStateType::class.java, emptySet(),
            "state"
        )
    /**
     * One String adapter serves both boxNumber and mpoDesignationNumber.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "boxNumber"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MilitaryAddress)"

    override fun fromJson(reader: JsonReader): MilitaryAddress {
        // Each field starts null, so a null left after the loop means its key never appeared; an
        // explicit JSON null is rejected earlier, inside the loop.
        var postOfficeType: MilitaryAddress.MilitaryPostOfficeType? = null
        var state: MilitaryAddress.MilitaryStateType? = null
        var boxNumber: String? = null
        var mpoDesignationNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                // Unknown names are skipped together with their values
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    postOfficeType = militaryPostOfficeTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "postOfficeType",
                            "postOfficeType", reader
                        )
                }
                1 -> {
                    state = militaryStateTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "state", "state",
                            reader
                        )
                }
                2 -> {
                    boxNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("boxNumber", "boxNumber", reader)
                }
                3 -> {
                    mpoDesignationNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mpoDesignationNumber",
                            "mpoDesignationNumber", reader
                        )
                }
            }
        }
        reader.endObject()
        // A missing key fails here with a missing-property error, which differs from the
        // unexpected-null error for a key that is present with null; for example, an object that
        // has only state, boxNumber and mpoDesignationNumber fails on postOfficeType.
        return MilitaryAddress(
            postOfficeType
                ?: throw Util.missingProperty(
                    "postOfficeType",
                    "postOfficeType", reader
                ),
            state
                ?: throw Util.missingProperty("state", "state", reader),
            boxNumber
                ?: throw Util.missingProperty("boxNumber", "boxNumber", reader),
            mpoDesignationNumber
                ?: throw Util.missingProperty(
                    "mpoDesignationNumber",
                    "mpoDesignationNumber", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: MilitaryAddress?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table, and every key is always written
        // because none of them is optional.
        writer.beginObject()
        writer.name("postOfficeType")
        militaryPostOfficeTypeAdapter.toJson(writer, value.postOfficeType)
        writer.name("state")
        militaryStateTypeAdapter.toJson(writer, value.state)
        writer.name("boxNumber")
        stringAdapter.toJson(writer, value.boxNumber)
        writer.name("mpoDesignationNumber")
        stringAdapter.toJson(writer, value.mpoDesignationNumber)
        writer.endObject()
    }
}
