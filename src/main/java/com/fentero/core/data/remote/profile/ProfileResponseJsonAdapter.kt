/*
 * Reads a JSON profile object into a ProfileResponse and writes one back out. Each of 28 JSON keys
 * maps to a constructor property, sometimes under a different name: autoRefill becomes
 * autoRefillIndicator and cmsContractId becomes medDContractId. The constructor resolves one Moshi
 * adapter per value type, and fromJson and toJson share them. fromJson gathers values into
 * nullable locals, skips unknown keys and throws when any of the 18 required properties is null or
 * absent, while the 10 optional ones may stay null. toJson writes every key in the same order as
 * the options table.
 */
package com.fentero.core.data.remote.profile

import com.fentero.core.data.remote.address.StandardAddressResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The only state is the adapters fixed at construction. Construction fails if the given Moshi
 * cannot supply an adapter for one of the nested types requested below.
 */
class ProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileResponse>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson are
     * keyed by those indexes. Inserting or reordering a name shifts every branch after it: a new
     * name placed before email would take index 4 and push email to index 5, which is read by the
     * autoRefill adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("membershipId",
            "groupId", "loggedInPersonNumber", "loggedInPersonResourceId", "email", "autoRefill",
            "redLight", "coBrandUrl", "dod", "dodGroup", "activeDuty", "carrierId",
            "customerServicePhoneNumber", "smartShare", "multipleCoverage", "membershipType",
            "eppAllowed", "members", "featureFlags", "eligibilityAddress",
            "loggedInPersonPreferences", "medD", "medicaid", "clientOrgId", "coBrandCode",
            "cmsContractId", "contractNumber", "iraEligible")

    /**
     * One instance serves all four required String properties (membershipId, groupId,
     * loggedInPersonNumber, carrierId). The non-null rule is enforced by the checks in fromJson,
     * not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "membershipId")

    /**
     * Built for the same String type as stringAdapter. The only difference is that fromJson
     * accepts a null result for the nine optional string properties read through it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "loggedInPersonResourceId")

    private val autoRefillIndicatorResponseAdapter: JsonAdapter<AutoRefillIndicatorResponse> = moshi.adapter(AutoRefillIndicatorResponse::class.java, emptySet(), "autoRefillIndicator")

    /**
     * Requested for the primitive boolean type and shared by all nine required flags: redLight,
     * dod, activeDuty, smartShare, multipleCoverage, eppAllowed, medD, medicaid and iraEligible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRedLight")

    private val membershipTypeAdapter: JsonAdapter<ProfileResponse.MembershipType> = moshi.adapter(ProfileResponse.MembershipType::class.java, emptySet(), "membershipType")

    /**
     * The parameterized List<MemberResponse> type makes Moshi decode each array element with the
     * MemberResponse adapter. An empty JSON array gives an empty list and passes the required
     * check; only null or an absent key fails.
     */
    private val listOfMemberResponseAdapter: JsonAdapter<List<MemberResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, MemberResponse::class.java), emptySet(), "members")

    private val profileFeatureFlagsResponseAdapter: JsonAdapter<ProfileFeatureFlagsResponse> = moshi.adapter(ProfileFeatureFlagsResponse::class.java, emptySet(), "featureFlags")

    /**
     * The only nested object whose null result fromJson accepts, so a missing or null
     * eligibilityAddress leaves the property null.
     */
    private val nullableStandardAddressResponseAdapter: JsonAdapter<StandardAddressResponse?> = moshi.adapter(StandardAddressResponse::class.java, emptySet(), "eligibilityAddress")

    private val personPreferencesAdapter: JsonAdapter<PersonPreferences> = moshi.adapter(PersonPreferences::class.java, emptySet(), "loggedInPersonPreferences")

    /**
     * Capacity 37 fits the result exactly: 21 characters for the prefix with its opening
     * parenthesis, 15 for ProfileResponse and 1 for the closing parenthesis, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProfileResponse").append(')')
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object. It reads the whole
     * object, then validates the required properties before building the result. The exceptions
     * from Util report both the Kotlin property name and the JSON key, together with the reader's
     * path.
     */
    override fun fromJson(reader: JsonReader): ProfileResponse {
        // A null in each local means its key has not been seen yet. The required checks after the
        // loop depend on this, so every local must start as null.
        var membershipId: String? = null
        var groupId: String? = null
        var loggedInPersonNumber: String? = null
        var loggedInPersonResourceId: String? = null
        var email: String? = null
        var autoRefillIndicator: AutoRefillIndicatorResponse? = null
        var isRedLight: Boolean? = null
        var coBrandUrl: String? = null
        var isDOD: Boolean? = null
        var dodGroup: String? = null
        var isActiveDuty: Boolean? = null
        var carrierId: String? = null
        var customerServicePhoneNumber: String? = null
        var isSmartShareRebateParticipant: Boolean? = null
        var hasMultipleCoverage: Boolean? = null
        var membershipType: ProfileResponse.MembershipType? = null
        var eppAllowed: Boolean? = null
        var members: List<MemberResponse>? = null
        var featureFlags: ProfileFeatureFlagsResponse? = null
        var eligibilityAddress: StandardAddressResponse? = null
        var loggedInPersonPreferences: PersonPreferences? = null
        var isMedDUser: Boolean? = null
        var isMedicaidUser: Boolean? = null
        var clientOrgId: String? = null
        var coBrandCode: String? = null
        var cmsContractId: String? = null
        var contractNumber: String? = null
        var iraEligible: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not in the list. A key that appears twice is read twice, and the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, nested content included,
                    // so extra fields in the response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here is rejected at once, while an absent key is caught only
                    // after the loop. The two cases throw different errors, so the message shows
                    // which one happened.
                    membershipId = stringAdapter.fromJson(reader)
                    if (membershipId == null) {
                        throw Util.unexpectedNull("membershipId",
                                "membershipId", reader)
                    }
                }

                1 -> {
                    groupId = stringAdapter.fromJson(reader)
                    if (groupId == null) {
                        throw Util.unexpectedNull("groupId",
                                "groupId", reader)
                    }
                }

                2 -> {
                    loggedInPersonNumber = stringAdapter.fromJson(reader)
                    if (loggedInPersonNumber == null) {
                        throw Util.unexpectedNull("loggedInPersonNumber",
                                "loggedInPersonNumber", reader)
                    }
                }

                // Optional: a null value is stored as it is, and no check follows, unlike the
                // required branches.
                3 -> loggedInPersonResourceId = nullableStringAdapter.fromJson(reader)

                4 -> email = nullableStringAdapter.fromJson(reader)

                5 -> {
                    autoRefillIndicator = autoRefillIndicatorResponseAdapter.fromJson(reader)
                    if (autoRefillIndicator == null) {
                        // The first argument is the Kotlin property and the second is the JSON
                        // key. They differ here, and also for redLight, dod, activeDuty,
                        // smartShare, multipleCoverage, medD and medicaid.
                        throw Util.unexpectedNull("autoRefillIndicator",
                                "autoRefill", reader)
                    }
                }

                6 -> {
                    isRedLight = booleanAdapter.fromJson(reader)
                    if (isRedLight == null) {
                        throw Util.unexpectedNull("isRedLight",
                                "redLight", reader)
                    }
                }

                7 -> coBrandUrl = nullableStringAdapter.fromJson(reader)

                8 -> {
                    isDOD = booleanAdapter.fromJson(reader)
                    if (isDOD == null) {
                        throw Util.unexpectedNull("isDOD",
                                "dod", reader)
                    }
                }

                9 -> dodGroup = nullableStringAdapter.fromJson(reader)

                10 -> {
                    isActiveDuty = booleanAdapter.fromJson(reader)
                    if (isActiveDuty == null) {
                        throw Util.unexpectedNull("isActiveDuty",
                                "activeDuty", reader)
                    }
                }

                11 -> {
                    carrierId = stringAdapter.fromJson(reader)
                    if (carrierId == null) {
                        throw Util.unexpectedNull("carrierId",
                                "carrierId", reader)
                    }
                }

                12 -> customerServicePhoneNumber = nullableStringAdapter.fromJson(reader)

                13 -> {
                    isSmartShareRebateParticipant = booleanAdapter.fromJson(reader)
                    if (isSmartShareRebateParticipant == null) {
                        throw Util.unexpectedNull("isSmartShareRebateParticipant",
                                "smartShare", reader)
                    }
                }

                14 -> {
                    hasMultipleCoverage = booleanAdapter.fromJson(reader)
                    if (hasMultipleCoverage == null) {
                        throw Util.unexpectedNull("hasMultipleCoverage",
                                "multipleCoverage", reader)
                    }
                }

                15 -> {
                    membershipType = membershipTypeAdapter.fromJson(reader)
                    if (membershipType == null) {
                        throw Util.unexpectedNull("membershipType",
                                "membershipType", reader)
                    }
                }

                16 -> {
                    eppAllowed = booleanAdapter.fromJson(reader)
                    if (eppAllowed == null) {
                        throw Util.unexpectedNull("eppAllowed",
                                "eppAllowed", reader)
                    }
                }

                17 -> {
                    members = listOfMemberResponseAdapter.fromJson(reader)
                    if (members == null) {
                        throw Util.unexpectedNull("members",
                                "members", reader)
                    }
                }

                18 -> {
                    featureFlags = profileFeatureFlagsResponseAdapter.fromJson(reader)
                    if (featureFlags == null) {
                        throw Util.unexpectedNull("featureFlags",
                                "featureFlags", reader)
                    }
                }

                // Null is accepted here. This is the only optional value that is a nested object
                // rather than a String.
                19 -> eligibilityAddress = nullableStandardAddressResponseAdapter.fromJson(reader)

                20 -> {
                    loggedInPersonPreferences = personPreferencesAdapter.fromJson(reader)
                    if (loggedInPersonPreferences == null) {
                        throw Util.unexpectedNull("loggedInPersonPreferences",
                                "loggedInPersonPreferences", reader)
                    }
                }

                21 -> {
                    isMedDUser = booleanAdapter.fromJson(reader)
                    if (isMedDUser == null) {
                        throw Util.unexpectedNull("isMedDUser",
                                "medD", reader)
                    }
                }

                22 -> {
                    isMedicaidUser = booleanAdapter.fromJson(reader)
                    if (isMedicaidUser == null) {
                        throw Util.unexpectedNull("isMedicaidUser",
                                "medicaid", reader)
                    }
                }

                23 -> clientOrgId = nullableStringAdapter.fromJson(reader)

                24 -> coBrandCode = nullableStringAdapter.fromJson(reader)

                // The JSON key cmsContractId fills the local that is passed to the constructor as
                // medDContractId.
                25 -> cmsContractId = nullableStringAdapter.fromJson(reader)

                26 -> contractNumber = nullableStringAdapter.fromJson(reader)

                27 -> {
                    iraEligible = booleanAdapter.fromJson(reader)
                    if (iraEligible == null) {
                        throw Util.unexpectedNull("iraEligible",
                                "iraEligible", reader)
                    }
                }

                else -> {
                }
            }
        }

        // Consumes the closing brace. The required checks run only after the whole object has been
        // read, so a key is reported as absent only once it is certain not to appear later.
        reader.endObject()
        // These checks run in a fixed order and the first failure throws. For input
        // {"groupId":"g"} the error names membershipId, even though 17 other required properties
        // are also absent.
        if (membershipId == null) {
            throw Util.missingProperty("membershipId",
                    "membershipId", reader)
        }
        if (groupId == null) {
            throw Util.missingProperty("groupId",
                    "groupId", reader)
        }
        if (loggedInPersonNumber == null) {
            throw Util.missingProperty("loggedInPersonNumber",
                    "loggedInPersonNumber", reader)
        }
        if (autoRefillIndicator == null) {
            throw Util.missingProperty("autoRefillIndicator",
                    "autoRefill", reader)
        }
        if (isRedLight == null) {
            throw Util.missingProperty("isRedLight",
                    "redLight", reader)
        }
        if (isDOD == null) {
            throw Util.missingProperty("isDOD",
                    "dod", reader)
        }
        if (isActiveDuty == null) {
            throw Util.missingProperty("isActiveDuty",
                    "activeDuty", reader)
        }
        if (carrierId == null) {
            throw Util.missingProperty("carrierId",
                    "carrierId", reader)
        }
        if (isSmartShareRebateParticipant == null) {
            throw Util.missingProperty("isSmartShareRebateParticipant",
                    "smartShare", reader)
        }
        if (hasMultipleCoverage == null) {
            throw Util.missingProperty("hasMultipleCoverage",
                    "multipleCoverage", reader)
        }
        if (membershipType == null) {
            throw Util.missingProperty("membershipType",
                    "membershipType", reader)
        }
        if (eppAllowed == null) {
            throw Util.missingProperty("eppAllowed",
                    "eppAllowed", reader)
        }
        if (members == null) {
            throw Util.missingProperty("members",
                    "members", reader)
        }
        if (featureFlags == null) {
            throw Util.missingProperty("featureFlags",
                    "featureFlags", reader)
        }
        if (loggedInPersonPreferences == null) {
            throw Util.missingProperty("loggedInPersonPreferences",
                    "loggedInPersonPreferences", reader)
        }
        if (isMedDUser == null) {
            throw Util.missingProperty("isMedDUser",
                    "medD", reader)
        }
        if (isMedicaidUser == null) {
            throw Util.missingProperty("isMedicaidUser",
                    "medicaid", reader)
        }
        if (iraEligible == null) {
            throw Util.missingProperty("iraEligible",
                    "iraEligible", reader)
        }
        // The checks above smart-cast every required local to non-null. Optional locals pass
        // through as null when their key was absent.
        return ProfileResponse(membershipId = membershipId,
                groupId = groupId, loggedInPersonNumber = loggedInPersonNumber,
                loggedInPersonResourceId = loggedInPersonResourceId, email = email,
                autoRefillIndicator = autoRefillIndicator, isRedLight = isRedLight, coBrandUrl = coBrandUrl,
                isDOD = isDOD, dodGroup = dodGroup, isActiveDuty = isActiveDuty, carrierId = carrierId,
                customerServicePhoneNumber = customerServicePhoneNumber,
                isSmartShareRebateParticipant = isSmartShareRebateParticipant,
                hasMultipleCoverage = hasMultipleCoverage, membershipType = membershipType,
                eppAllowed = eppAllowed, members = members, featureFlags = featureFlags,
                loggedInPersonPreferences = loggedInPersonPreferences,
                eligibilityAddress = eligibilityAddress,
                isMedDUser = isMedDUser, isMedicaidUser = isMedicaidUser, clientOrgId = clientOrgId,
                coBrandCode = coBrandCode, medDContractId = cmsContractId, contractNumber = contractNumber,
                iraEligible = iraEligible)
    }

    /**
     * Writes all 28 keys in the options order, using the JSON key names that fromJson expects
     * rather than the property names. For example, medDContractId is written as cmsContractId.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ProfileResponse?,
    ) {
        // fromJson either returns a value or throws, and this method likewise rejects a null value
        // outright. Callers that need nullable output must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("membershipId")
        stringAdapter.toJson(writer, value.membershipId)
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("loggedInPersonNumber")
        stringAdapter.toJson(writer, value.loggedInPersonNumber)
        // Optional values are passed even when null. With Moshi's standard writer, whether the key
        // then appears with a null value or is dropped depends on the writer's serializeNulls
        // setting.
        writer.name("loggedInPersonResourceId")
        nullableStringAdapter.toJson(writer, value.loggedInPersonResourceId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("autoRefill")
        autoRefillIndicatorResponseAdapter.toJson(writer, value.autoRefillIndicator)
        writer.name("redLight")
        booleanAdapter.toJson(writer, value.isRedLight)
        writer.name("coBrandUrl")
        nullableStringAdapter.toJson(writer, value.coBrandUrl)
        writer.name("dod")
        booleanAdapter.toJson(writer, value.isDOD)
        writer.name("dodGroup")
        nullableStringAdapter.toJson(writer, value.dodGroup)
        writer.name("activeDuty")
        booleanAdapter.toJson(writer, value.isActiveDuty)
        writer.name("carrierId")
        stringAdapter.toJson(writer, value.carrierId)
        writer.name("customerServicePhoneNumber")
        nullableStringAdapter.toJson(writer, value.customerServicePhoneNumber)
        writer.name("smartShare")
        booleanAdapter.toJson(writer, value.isSmartShareRebateParticipant)
        writer.name("multipleCoverage")
        booleanAdapter.toJson(writer, value.hasMultipleCoverage)
        writer.name("membershipType")
        membershipTypeAdapter.toJson(writer, value.membershipType)
        writer.name("eppAllowed")
        booleanAdapter.toJson(writer, value.eppAllowed)
        writer.name("members")
        listOfMemberResponseAdapter.toJson(writer, value.members)
        writer.name("featureFlags")
        profileFeatureFlagsResponseAdapter.toJson(writer, value.featureFlags)
        writer.name("eligibilityAddress")
        nullableStandardAddressResponseAdapter.toJson(writer, value.eligibilityAddress)
        writer.name("loggedInPersonPreferences")
        personPreferencesAdapter.toJson(writer, value.loggedInPersonPreferences)
        writer.name("medD")
        booleanAdapter.toJson(writer, value.isMedDUser)
        writer.name("medicaid")
        booleanAdapter.toJson(writer, value.isMedicaidUser)
        writer.name("clientOrgId")
        nullableStringAdapter.toJson(writer, value.clientOrgId)
        writer.name("coBrandCode")
        nullableStringAdapter.toJson(writer, value.coBrandCode)
        // The medDContractId property goes out under the cmsContractId key, which matches index 25
        // in fromJson.
        writer.name("cmsContractId")
        nullableStringAdapter.toJson(writer, value.medDContractId)
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value.contractNumber)
        writer.name("iraEligible")
        booleanAdapter.toJson(writer, value.iraEligible)
        writer.endObject()
    }
}
