/*
 * Converts CreateAccountV2AnalyticsInfo to and from a flat JSON object with one key per property,
 * each key spelled exactly like its property. fromJson reads the names in whatever order they
 * arrive and matches each one to an index in the options table. It reads every value through the
 * one shared String adapter and drops unknown keys. Only after the closing brace does it build the
 * object, throwing if any key was never seen. toJson writes all fourteen keys back in declaration
 * order. The only state is the options table and the string adapter, both fixed at construction,
 * so nothing carries over between calls.
 */
package com.fentero.core.data.local.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only at construction, to obtain the String adapter, and is not kept
 * afterwards.
 */
class CreateAccountV2AnalyticsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateAccountV2AnalyticsInfo>() {

    /**
     * selectName returns a name's position in this list, so the order here must match the when
     * branches 0 to 13 in fromJson. Inserting or reordering a name without renumbering the
     * branches would silently put values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "addressStateCode",
        "carrierId",
        "clientOrgID",
        "cmsContractID",
        "coBrandCode",
        "coBrandType",
        "contractNumber",
        "groupId",
        "medDInd",
        "medicaidIndicator",
        "memberId",
        "personNbr",
        "personResourceID",
        "profileId"
    )

    /**
     * One adapter serves every property because all fourteen are non-null Strings. The property
     * name passed here is just the first one and does not limit where the adapter is used.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "addressStateCode"
    )

    /**
     * Expects the reader to be at the start of an object and consumes that whole object, including
     * keys it does not know, so the reader ends just past the closing brace.
     */
    override fun fromJson(
        reader: JsonReader
    ): CreateAccountV2AnalyticsInfo {

        // Null here means "not seen yet". An explicit JSON null throws inside the loop, so after
        // the loop a null local can only mean the key never appeared.
        var addressStateCode: String? = null
        var carrierId: String? = null
        var clientOrgID: String? = null
        var cmsContractID: String? = null
        var coBrandCode: String? = null
        var coBrandType: String? = null
        var contractNumber: String? = null
        var groupId: String? = null
        var medDInd: String? = null
        var medicaidIndicator: String? = null
        var memberId: String? = null
        var personNbr: String? = null
        var personResourceID: String? = null
        var profileId: String? = null

        // Fails at once if the next token is not the start of an object, for example when the
        // payload is an array or a bare string.
        reader.beginObject()

        // Keys may come in any order. If a key appears twice, the later value overwrites the
        // earlier one without any error.
        while (reader.hasNext()) {
            // When the key matches an entry in options, selectName consumes it and returns that
            // entry's index. When nothing matches, it returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {

                // The String adapter returns null for a JSON null, and the elvis turns that into
                // an exception carrying the property name, the JSON key and the reader's path. For
                // example, {"addressStateCode": null} fails here, before the remaining keys are
                // read.
                0 -> addressStateCode =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "addressStateCode",
                            "addressStateCode",
                            reader
                        )

                // A JSON number is accepted as its text, so {"carrierId": 42} stores "42". A
                // boolean, object or array value makes the reader throw instead.
                1 -> carrierId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "carrierId",
                            "carrierId",
                            reader
                        )

                2 -> clientOrgID =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "clientOrgID",
                            "clientOrgID",
                            reader
                        )

                3 -> cmsContractID =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cmsContractID",
                            "cmsContractID",
                            reader
                        )

                4 -> coBrandCode =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "coBrandCode",
                            "coBrandCode",
                            reader
                        )

                5 -> coBrandType =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "coBrandType",
                            "coBrandType",
                            reader
                        )

                6 -> contractNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "contractNumber",
                            "contractNumber",
                            reader
                        )

                // Every branch follows the same pattern, so the Kotlin property name and the JSON
                // key passed to unexpectedNull are identical in each case.
                7 -> groupId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "groupId",
                            "groupId",
                            reader
                        )

                8 -> medDInd =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "medDInd",
                            "medDInd",
                            reader
                        )

                9 -> medicaidIndicator =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "medicaidIndicator",
                            "medicaidIndicator",
                            reader
                        )

                10 -> memberId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "memberId",
                            "memberId",
                            reader
                        )

                11 -> personNbr =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "personNbr",
                            "personNbr",
                            reader
                        )

                12 -> personResourceID =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "personResourceID",
                            "personResourceID",
                            reader
                        )

                // 13 is the last index and matches the final name in options. A new property needs
                // five changes: a name appended to options, a branch 14 here, a local above, a
                // missingProperty check below, and a write in toJson.
                13 -> profileId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "profileId",
                            "profileId",
                            reader
                        )

                -1 -> {
                    // The name has to be skipped first because an unmatched selectName leaves it
                    // in place. skipValue then discards the whole value, nested objects and arrays
                    // included, so extra keys from the sender are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. Because the missing-key checks come after this call, an
        // absent key is reported only once the whole object has been read.
        reader.endObject()

        // Missing keys are checked in constructor-argument order, so when several are absent, the
        // one reported is the first in this list rather than the first in the JSON. For example,
        // {} throws for addressStateCode.
        return CreateAccountV2AnalyticsInfo(
            addressStateCode
                ?: throw Util.missingProperty(
                    "addressStateCode",
                    "addressStateCode",
                    reader
                ),

            carrierId
                ?: throw Util.missingProperty(
                    "carrierId",
                    "carrierId",
                    reader
                ),

            clientOrgID
                ?: throw Util.missingProperty(
                    "clientOrgID",
                    "clientOrgID",
                    reader
                ),

            cmsContractID
                ?: throw Util.missingProperty(
                    "cmsContractID",
                    "cmsContractID",
                    reader
                ),

            coBrandCode
                ?: throw Util.missingProperty(
                    "coBrandCode",
                    "coBrandCode",
                    reader
                ),

            coBrandType
                ?: throw Util.missingProperty(
                    "coBrandType",
                    "coBrandType",
                    reader
                ),

            contractNumber
                ?: throw Util.missingProperty(
                    "contractNumber",
                    "contractNumber",
                    reader
                ),

            groupId
                ?: throw Util.missingProperty(
                    "groupId",
                    "groupId",
                    reader
                ),

            medDInd
                ?: throw Util.missingProperty(
                    "medDInd",
                    "medDInd",
                    reader
                ),

            medicaidIndicator
                ?: throw Util.missingProperty(
                    "medicaidIndicator",
                    "medicaidIndicator",
                    reader
                ),

            memberId
                ?: throw Util.missingProperty(
                    "memberId",
                    "memberId",
                    reader
                ),

            personNbr
                ?: throw Util.missingProperty(
                    "personNbr",
                    "personNbr",
                    reader
                ),

            personResourceID
                ?: throw Util.missingProperty(
                    "personResourceID",
                    "personResourceID",
                    reader
                ),

            profileId
                ?: throw Util.missingProperty(
                    "profileId",
                    "profileId",
                    reader
                )
        )
    }

    /**
     * Writes exactly one object with fourteen string members. No member can be null because every
     * property of the data class has a non-null type.
     */
    override fun toJson(
        writer: JsonWriter,
        value: CreateAccountV2AnalyticsInfo?
    ) {

        // A null top-level value is refused rather than written as JSON null. Handling null has to
        // happen in a wrapper around this adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in the same order as options. That order only shapes the output, since
        // fromJson matches keys by name and accepts any order.
        writer.beginObject()

        writer.name("addressStateCode")
        stringAdapter.toJson(
            writer,
            value.addressStateCode
        )

        writer.name("carrierId")
        stringAdapter.toJson(
            writer,
            value.carrierId
        )

        writer.name("clientOrgID")
        stringAdapter.toJson(
            writer,
            value.clientOrgID
        )

        writer.name("cmsContractID")
        stringAdapter.toJson(
            writer,
            value.cmsContractID
        )

        writer.name("coBrandCode")
        stringAdapter.toJson(
            writer,
            value.coBrandCode
        )

        writer.name("coBrandType")
        stringAdapter.toJson(
            writer,
            value.coBrandType
        )

        writer.name("contractNumber")
        stringAdapter.toJson(
            writer,
            value.contractNumber
        )

        writer.name("groupId")
        stringAdapter.toJson(
            writer,
            value.groupId
        )

        writer.name("medDInd")
        stringAdapter.toJson(
            writer,
            value.medDInd
        )

        writer.name("medicaidIndicator")
        stringAdapter.toJson(
            writer,
            value.medicaidIndicator
        )

        writer.name("memberId")
        stringAdapter.toJson(
            writer,
            value.memberId
        )

        writer.name("personNbr")
        stringAdapter.toJson(
            writer,
            value.personNbr
        )

        writer.name("personResourceID")
        stringAdapter.toJson(
            writer,
            value.personResourceID
        )

        writer.name("profileId")
        stringAdapter.toJson(
            writer,
            value.profileId
        )

        // Closes the object. This must always pair with beginObject above, or the writer is left
        // with an unterminated object.
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label. The 50 presizes the builder and does not cap the length
     * of the result.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("CreateAccountV2AnalyticsInfo")
            append(')')
        }
    }
}
