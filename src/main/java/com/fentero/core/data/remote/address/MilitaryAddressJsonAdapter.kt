/*
 * Reads and writes MilitaryAddress as a JSON object with four named fields, in the shape of a
 * Moshi-generated adapter. fromJson matches each name against a fixed option list and hands the
 * value to an enum or String adapter taken from the Moshi instance at construction. toJson writes
 * the same four names in a fixed order. A null field value, a missing field or a null model all
 * throw.
 */
package com.fentero.core.data.remote.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("MaximumLineLength")
class MilitaryAddressJsonAdapter(moshi: Moshi) : JsonAdapter<MilitaryAddress>() {

    /**
     * The order of names here fixes the indices that selectName returns and the when branches
     * match, so 0 is postOfficeType and 3 is mpoDesignationNumber. Reordering it alone would send
     * values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postOfficeType", "state", "boxNumber", "mpoDesignationNumber")

    private val militaryPostOfficeTypeAdapter: JsonAdapter<MilitaryAddress.MilitaryPostOfficeType> =
        moshi.adapter(MilitaryAddress.MilitaryPostOfficeType::class.java, emptySet(), "postOfficeType")

    private val militaryStateTypeAdapter: JsonAdapter<MilitaryAddress.MilitaryStateType> =
        moshi.adapter(MilitaryAddress.MilitaryStateType::class.java, emptySet(), "state")

    /**
     * One String adapter serves both boxNumber and mpoDesignationNumber. The label passed here
     * does not limit which field it reads.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "boxNumber")

    override fun fromJson(reader: JsonReader): MilitaryAddress? {
        // Each field starts null, so a null left after the loop means that name never appeared.
        var postOfficeType: MilitaryAddress.MilitaryPostOfficeType? = null
        var state: MilitaryAddress.MilitaryStateType? = null
        var boxNumber: String? = null
        var mpoDesignationNumber: String? = null

        // Iterate through the properties of the object.
        reader.beginObject()

        while (reader.hasNext()) {
            // A name not in options gives -1 and is left unconsumed, which is why that branch
            // calls skipName before skipValue.
            val index = reader.selectName(options)

            when (index) {
                0 -> {
                    postOfficeType = militaryPostOfficeTypeAdapter.fromJson(reader)
                    // An explicit JSON null for a present field fails here, separately from the
                    // absent-field check after the loop.
                    if (postOfficeType == null) {
                        throw Util.unexpectedNull("postOfficeType", "postOfficeType", reader)
                    }
                }

                1 -> {
                    state = militaryStateTypeAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }

                2 -> {
                    boxNumber = stringAdapter.fromJson(reader)
                    if (boxNumber == null) {
                        throw Util.unexpectedNull(
                            "boxNumber",
                            "boxNumber",
                            reader
                        )
                    }
                }

                3 -> {
                    mpoDesignationNumber = stringAdapter.fromJson(reader)
                    if (mpoDesignationNumber == null) {
                        throw Util.unexpectedNull(
                            "mpoDesignationNumber",
                            "mpoDesignationNumber",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // ensure all required json fields are present
        if (postOfficeType == null) throw Util.missingProperty("postOfficeType", "postOfficeType", reader)
        // If a field appears twice it keeps its last value. Only fields that never appeared reach
        // these checks.
        if (state == null) throw Util.missingProperty("state", "state", reader)
        if (boxNumber == null) throw Util.missingProperty("boxNumber", "boxNumber", reader)
        if (mpoDesignationNumber == null) throw Util.missingProperty(
            "mpoDesignationNumber",
            "mpoDesignationNumber",
            reader
        )

        return MilitaryAddress(
            postOfficeType = postOfficeType,
            state = state,
            boxNumber = boxNumber,
            mpoDesignationNumber = mpoDesignationNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: MilitaryAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Write all the properties.
        writer.beginObject()

        writer.name("postOfficeType")
        militaryPostOfficeTypeAdapter.toJson(writer, value_.postOfficeType)

        writer.name("state")
        militaryStateTypeAdapter.toJson(writer, value_.state)

        writer.name("boxNumber")
        stringAdapter.toJson(writer, value_.boxNumber)

        writer.name("mpoDesignationNumber")
        stringAdapter.toJson(writer, value_.mpoDesignationNumber)

        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(MilitaryAddress), which is exactly 37 characters (21 + 15 +
     * 1), hence the capacity given to buildString.
     */
    override fun toString(): String {
        // it is simply important that this matches the value used by actual generated adapters.
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(")
            append("MilitaryAddress") // hardcoded data model specific.
            append(')')
        }
    }
}
