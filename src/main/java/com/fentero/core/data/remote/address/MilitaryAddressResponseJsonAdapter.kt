/*
 * Converts MilitaryAddressResponse to and from a JSON object with four required names, two enums
 * and two strings, each handled by an adapter fetched once from the given Moshi instance. Reading
 * loops over the object's names, keeps matching values in locals and skips unknown ones. After the
 * object closes it builds the response only if all four were found. A null value and a missing
 * name raise different errors. Writing always emits the four names in option order.
 */
package com.fentero.core.data.remote.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MilitaryAddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MilitaryAddressResponse>() {
    /**
     * Positions 0 to 3 here are what selectName returns and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "postOfficeType",
            "state",
            "boxNumber",
            "mpoDesignationNumber",
        )

    private val militaryPostOfficeTypeAdapter: JsonAdapter<MilitaryAddressResponse.MilitaryPostOfficeType?> = moshi.adapter(
        MilitaryAddressResponse.MilitaryPostOfficeType::class.javaObjectType,
        emptySet(),
        "postOfficeType",
    )

    private val militaryStateTypeAdapter: JsonAdapter<MilitaryAddressResponse.MilitaryStateType?> = moshi.adapter(
        MilitaryAddressResponse.MilitaryStateType::class.javaObjectType,
        emptySet(),
        "state",
    )

    /**
     * Shared by boxNumber and mpoDesignationNumber.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "boxNumber",
    )

    /**
     * 45 is 21 prefix characters plus 23 for the class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MilitaryAddressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MilitaryAddressResponse {
        reader.beginObject()
        var postOfficeType: MilitaryAddressResponse.MilitaryPostOfficeType? = null
        var state: MilitaryAddressResponse.MilitaryStateType? = null
        var boxNumber: String? = null
        var mpoDesignationNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // How an enum name outside APO, FPO and DPO is treated is left to the enum
                    // adapter; a JSON null here throws unexpectedNull.
                    postOfficeType = militaryPostOfficeTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postOfficeType", "postOfficeType", reader)
                }

                1 -> {
                    state = militaryStateTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                }

                2 -> {
                    // If a name repeats in the object, the later value replaces the earlier one.
                    boxNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("boxNumber", "boxNumber", reader)
                }

                3 -> {
                    mpoDesignationNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mpoDesignationNumber",
                            "mpoDesignationNumber",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Missing names are checked in declaration order, so for a body lacking both state and
        // boxNumber the error names state.
        return MilitaryAddressResponse(
            postOfficeType = postOfficeType
                ?: throw Util.missingProperty("postOfficeType", "postOfficeType", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            boxNumber = boxNumber ?: throw Util.missingProperty("boxNumber", "boxNumber", reader),
            mpoDesignationNumber = mpoDesignationNumber
                ?: throw Util.missingProperty("mpoDesignationNumber", "mpoDesignationNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MilitaryAddressResponse?) {
        // A null value is refused instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All four properties are non-null by type, so each name is always followed by a value.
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
