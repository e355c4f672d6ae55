/*
 * Converts a CreateAccountAnalyticsInfo to and from a flat JSON object whose fourteen keys all
 * hold strings. fromJson reads each recognised key into a local variable and skips unknown keys.
 * It builds the object only after the closing brace, once every field has been seen, and a JSON
 * null or a missing key ends parsing with an exception. toJson writes the same fourteen keys back
 * in a fixed order. The options table and the one String adapter are built once per adapter
 * instance and are used for both reading and writing.
 */
package com.fentero.core.data.local.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to obtain the String adapter. Its fields are read-only and no
 * state is kept between calls, so one instance can serve repeated reads and writes.
 */
class CreateAccountAnalyticsInfoJsonAdapter(moshi: Moshi):
        JsonAdapter<CreateAccountAnalyticsInfo>() {
    /**
     * Index i in this list is the value selectName returns for that key, and it must match case i
     * in fromJson. Inserting or reordering a name without renumbering the when branches would
     * store values in the wrong fields. Names are matched exactly, so a key that differs only in
     * case, such as "clientOrgId", is treated as unknown and skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressStateCode",
        "carrierId", "clientOrgID", "cmsContractID", "coBrandCode", "coBrandType", "contractNumber",
        "groupId", "medDInd", "medicaidIndicator", "memberId", "personNbr",
        "personResourceID", "profileId"
    )

    /**
     * One String adapter serves all fourteen fields. The field name given here belongs only to the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "addressStateCode")

    /**
     * Key order in the input does not matter. For example, {"profileId":"p"} alone sets profileId
     * and then fails at the checks after the loop with missingProperty for addressStateCode,
     * because that is the first check in order.
     */
    override fun fromJson(reader: JsonReader): CreateAccountAnalyticsInfo {
        // Every local starts as null, which also marks a key not seen yet. The checks after
        // endObject rely on that.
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
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name. Both the name and
                    // its value, whatever its shape, must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key is rejected at once with the key's name and the
                    // reader path. It is not left to be reported later as missing. Each branch
                    // below follows the same rule.
                    addressStateCode = stringAdapter.fromJson(reader)
                    if (addressStateCode == null) {
                        throw Util.unexpectedNull("addressStateCode", "addressStateCode", reader)
                    }
                }
                1 -> {
                    carrierId = stringAdapter.fromJson(reader)
                    if (carrierId == null) {
                        throw Util.unexpectedNull("carrierId", "carrierId", reader)
                    }
                }
                2 -> {
                    clientOrgID = stringAdapter.fromJson(reader)
                    if (clientOrgID == null) {
                        throw Util.unexpectedNull("clientOrgID", "clientOrgID", reader)
                    }
                }
                3 -> {
                    cmsContractID = stringAdapter.fromJson(reader)
                    if (cmsContractID == null) {
                        throw Util.unexpectedNull("cmsContractID", "cmsContractID", reader)
                    }
                }
                4 -> {
                    coBrandCode = stringAdapter.fromJson(reader)
                    if (coBrandCode == null) {
                        throw Util.unexpectedNull("coBrandCode", "coBrandCode", reader)
                    }
                }
                5 -> {
                    coBrandType = stringAdapter.fromJson(reader)
                    if (coBrandType == null) {
                        throw Util.unexpectedNull("coBrandType", "coBrandType", reader)
                    }
                }
                6 -> {
                    contractNumber = stringAdapter.fromJson(reader)
                    if (contractNumber == null) {
                        throw Util.unexpectedNull("contractNumber", "contractNumber", reader)
                    }
                }
                7 -> {
                    groupId = stringAdapter.fromJson(reader)
                    if (groupId == null) {
                        throw Util.unexpectedNull("groupId", "groupId", reader)
                    }
                }
                8 -> {
                    medDInd = stringAdapter.fromJson(reader)
                    if (medDInd == null) {
                        throw Util.unexpectedNull("medDInd", "medDInd", reader)
                    }
                }
                9 -> {
                    medicaidIndicator = stringAdapter.fromJson(reader)
                    if (medicaidIndicator == null) {
                        throw Util.unexpectedNull("medicaidIndicator", "medicaidIndicator", reader)
                    }
                }
                10 -> {
                    memberId = stringAdapter.fromJson(reader)
                    if (memberId == null) {
                        throw Util.unexpectedNull("memberId", "memberId", reader)
                    }
                }
                11 -> {
                    personNbr = stringAdapter.fromJson(reader)
                    if (personNbr == null) {
                        throw Util.unexpectedNull("personNbr", "personNbr", reader)
                    }
                }
                12 -> {
                    personResourceID = stringAdapter.fromJson(reader)
                    if (personResourceID == null) {
                        throw Util.unexpectedNull("personResourceID", "personResourceID", reader)
                    }
                }
                13 -> {
                    profileId = stringAdapter.fromJson(reader)
                    if (profileId == null) {
                        throw Util.unexpectedNull("profileId", "profileId", reader)
                    }
                }
            }
        }
        // endObject must run before the missing-field checks so that the whole object has been
        // consumed. The checks run in declaration order, so only the first absent field is named
        // in the error.
        reader.endObject()
        if (addressStateCode == null) {
            throw Util.missingProperty("addressStateCode", "addressStateCode", reader)
        }
        if (carrierId == null) {
            throw Util.missingProperty("carrierId", "carrierId", reader)
        }
        if (clientOrgID == null) {
            throw Util.missingProperty("clientOrgID", "clientOrgID", reader)
        }
        if (cmsContractID == null) {
            throw Util.missingProperty("cmsContractID", "cmsContractID", reader)
        }
        if (coBrandCode == null) {
            throw Util.missingProperty("coBrandCode", "coBrandCode", reader)
        }
        if (coBrandType == null) {
            throw Util.missingProperty("coBrandType", "coBrandType", reader)
        }
        if (contractNumber == null) {
            throw Util.missingProperty("contractNumber", "contractNumber", reader)
        }
        if (groupId == null) {
            throw Util.missingProperty("groupId", "groupId", reader)
        }
        if (medDInd == null) {
            throw Util.missingProperty("medDInd", "medDInd", reader)
        }
        if (medicaidIndicator == null) {
            throw Util.missingProperty("medicaidIndicator", "medicaidIndicator", reader)
        }
        if (memberId == null) {
            throw Util.missingProperty("memberId", "memberId", reader)
        }
        if (personNbr == null) {
            throw Util.missingProperty("personNbr", "personNbr", reader)
        }
        if (personResourceID == null) {
            throw Util.missingProperty("personResourceID", "personResourceID", reader)
        }
        if (profileId == null) {
            throw Util.missingProperty("profileId", "profileId", reader)
        }
        // Every local is non-null here by smart cast, because each check above throws otherwise.
        // Named arguments are used, so the constructor's parameter order does not matter for this
        // call.
        return CreateAccountAnalyticsInfo(
            addressStateCode = addressStateCode,
            carrierId = carrierId,
            clientOrgID = clientOrgID,
            cmsContractID = cmsContractID,
            coBrandCode = coBrandCode,
            coBrandType = coBrandType,
            contractNumber = contractNumber,
            groupId = groupId,
            medDInd = medDInd,
            medicaidIndicator = medicaidIndicator,
            memberId = memberId,
            personNbr = personNbr,
            personResourceID = personResourceID,
            profileId = profileId
        )
    }

    /**
     * A null value is rejected with NullPointerException instead of being written as JSON null.
     * Callers that need nulls must use the nullSafe wrapper that the message names. All fourteen
     * keys are written in the same order as options, each through the shared String adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CreateAccountAnalyticsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressStateCode")
        stringAdapter.toJson(writer, value_.addressStateCode)
        writer.name("carrierId")
        stringAdapter.toJson(writer, value_.carrierId)
        writer.name("clientOrgID")
        stringAdapter.toJson(writer, value_.clientOrgID)
        writer.name("cmsContractID")
        stringAdapter.toJson(writer, value_.cmsContractID)
        writer.name("coBrandCode")
        stringAdapter.toJson(writer, value_.coBrandCode)
        writer.name("coBrandType")
        stringAdapter.toJson(writer, value_.coBrandType)
        writer.name("contractNumber")
        stringAdapter.toJson(writer, value_.contractNumber)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("medDInd")
        stringAdapter.toJson(writer, value_.medDInd)
        writer.name("medicaidIndicator")
        stringAdapter.toJson(writer, value_.medicaidIndicator)
        writer.name("memberId")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("personNbr")
        stringAdapter.toJson(writer, value_.personNbr)
        writer.name("personResourceID")
        stringAdapter.toJson(writer, value_.personResourceID)
        writer.name("profileId")
        stringAdapter.toJson(writer, value_.profileId)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateAccountAnalyticsInfo)"
    }
}
