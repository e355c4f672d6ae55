/*
 * Converts a Profile to and from a JSON object with Moshi, mapping each JSON key to a Profile
 * property whose name may differ, such as "redLight" to isRedLight. fromJson matches keys against
 * one precomputed options table and hands each value to a per-type delegate adapter, all obtained
 * from the Moshi instance at construction. It gathers results in local variables and builds the
 * Profile only once the whole object has been read. Required keys that are null or absent raise an
 * exception naming both the property and the JSON key; email, coBrandUrl, dodGroup,
 * customerServicePhoneNumber and eligibilityAddress may stay null. toJson writes the same
 * twenty-one keys in the same order, so every key fromJson reads is written back under the same
 * name.
 */
package com.fentero.patient.data.local.profile

import com.fentero.patient.data.remote.address.StandardAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Holds no state beyond the delegates built once in its initializers, so construction depends on
 * moshi supplying adapters for AutoRefillIndicator, Profile.MembershipType, Member,
 * ProfileFeatureFlags and StandardAddress.
 */
class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {

    /**
     * Position in this list is the number selectName returns, and the when branches in fromJson
     * are keyed on those positions: index 5 is "redLight", so inserting a key before it would
     * shift every later branch onto the wrong property. Entries are JSON names, not Kotlin
     * property names.
     */
    private val options = JsonReader.Options.of(
        "membershipId",
        "groupId",
        "loggedInPersonNumber",
        "email",
        "autoRefill",
        "redLight",
        "coBrandUrl",
        "dod",
        "dodGroup",
        "activeDuty",
        "carrierId",
        "customerServicePhoneNumber",
        "smartShare",
        "displayTempIdCard",
        "displayTransferToMail",
        "displayRefillRenewal",
        "multipleCoverage",
        "membershipType",
        "members",
        "featureFlags",
        "eligibilityAddress",
    )

    /**
     * Shared by every non-null String field (membershipId, groupId, loggedInPersonNumber,
     * carrierId); the trailing label names only the field it was requested for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "membershipId")

    /**
     * Same String lookup as stringAdapter but typed as nullable, so the fields read through it
     * (email, coBrandUrl, dodGroup, customerServicePhoneNumber) get no null check and may stay
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Its field is required: a null or absent autoRefill key makes fromJson throw.
     */
    private val autoRefillIndicatorAdapter: JsonAdapter<AutoRefillIndicator> =
        moshi.adapter(AutoRefillIndicator::class.java, emptySet(), "autoRefillIndicator")

    /**
     * One Boolean delegate serves all eight flag fields, from redLight through multipleCoverage;
     * the label names only isRedLight.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isRedLight")

    private val membershipTypeAdapter: JsonAdapter<Profile.MembershipType> =
        moshi.adapter(
            Profile.MembershipType::class.java,
            emptySet(),
            "membershipType"
        )

    /**
     * Requested as a parameterized List<Member> type so the element type survives erasure and each
     * entry is read as a Member.
     */
    private val listOfMemberAdapter =
        moshi.adapter<List<Member>>(
            Types.newParameterizedType(List::class.java, Member::class.java),
            emptySet(),
            "members"
        )

    private val profileFeatureFlagsAdapter: JsonAdapter<ProfileFeatureFlags> =
        moshi.adapter(ProfileFeatureFlags::class.java, emptySet(), "featureFlags")

    /**
     * eligibilityAddress is the only nested object allowed to be null or absent.
     */
    private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> =
        moshi.adapter(StandardAddress::class.java, emptySet(), "eligibilityAddress")

    /**
     * Fixed label returned whenever this adapter is printed; it carries no Profile data.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Profile)"
    }

    /**
     * Reads one JSON object into a Profile in a single pass. Keys may arrive in any order, and a
     * repeated key overwrites the earlier value, since each branch just reassigns its local. A
     * null on a required key fails at once with unexpectedNull; an absent key is only detected
     * after the object closes, when missingProperty is thrown for the first required property
     * still null in constructor-argument order.
     */
    @Suppress("ComplexMethod", "NestedBlockDepth", "LongMethod")
    override fun fromJson(reader: JsonReader): Profile {
        // Every local starts null to mean "not seen yet"; for required fields that is the signal
        // checked when the Profile is built, and for optional ones it is also the final value.
        var membershipId: String? = null
        var groupId: String? = null
        var personNumber: String? = null
        var email: String? = null
        var autoRefill: AutoRefillIndicator? = null
        var isRedLight: Boolean? = null
        var coBrandUrl: String? = null
        var isDOD: Boolean? = null
        var dodGroup: String? = null
        var isActiveDuty: Boolean? = null
        var carrierId: String? = null
        var customerServicePhoneNumber: String? = null
        var isSmartShareRebateParticipant: Boolean? = null
        var shouldDisplayTempIdCard: Boolean? = null
        var shouldDisplayTransferToMail: Boolean? = null
        var shouldDisplayRefillRenewal: Boolean? = null
        var hasMultipleCoverage: Boolean? = null
        var membershipType: Profile.MembershipType? = null
        var members: List<Member>? = null
        var profileFeatureFlags: ProfileFeatureFlags? = null
        var eligibilityAddress: StandardAddress? = null

        // beginObject must consume the opening brace before hasNext can report whether another
        // name follows.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index; on -1 the name is left
            // unread in the reader.
            when (reader.selectName(options)) {
                // Example: {"membershipId": null} fails here with unexpectedNull naming
                // membershipId, before any later key is read.
                0 -> membershipId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "membershipId",
                    "membershipId",
                    reader
                )
                1 -> groupId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "groupId",
                    "groupId",
                    reader
                )
                2 -> personNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "loggedInPersonNumber",
                    "loggedInPersonNumber",
                    reader
                )
                3 -> email = nullableStringAdapter.fromJson(reader)
                // Error helpers take the Kotlin property name first and the JSON key second, e.g.
                // autoRefillIndicator and autoRefill.
                4 -> autoRefill = autoRefillIndicatorAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "autoRefillIndicator",
                    "autoRefill",
                    reader
                )
                5 -> isRedLight = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isRedLight",
                    "redLight",
                    reader
                )
                6 -> coBrandUrl = nullableStringAdapter.fromJson(reader)
                7 -> isDOD = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isDOD",
                    "dod",
                    reader
                )
                8 -> dodGroup = nullableStringAdapter.fromJson(reader)
                9 -> isActiveDuty = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isActiveDuty",
                    "activeDuty",
                    reader
                )
                10 -> carrierId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "carrierId",
                    "carrierId",
                    reader
                )
                11 -> customerServicePhoneNumber = nullableStringAdapter.fromJson(reader)
                12 -> isSmartShareRebateParticipant = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "isSmartShareRebateParticipant",
                        "smartShare",
                        reader
                    )
                13 -> shouldDisplayTempIdCard = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "shouldDisplayTempIdCard",
                        "displayTempIdCard",
                        reader
                    )
                14 -> shouldDisplayTransferToMail = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "shouldDisplayTransferToMail",
                        "displayTransferToMail",
                        reader
                    )
                15 -> shouldDisplayRefillRenewal = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "shouldDisplayRefillRenewal",
                        "displayRefillRenewal",
                        reader
                    )
                16 -> hasMultipleCoverage = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "hasMultipleCoverage",
                        "multipleCoverage",
                        reader
                    )
                17 -> membershipType = membershipTypeAdapter.fromJson(reader)
                    ?: throw unexpectedNull("membershipType", "membershipType", reader)
                18 -> members = listOfMemberAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "members",
                    "members",
                    reader
                )
                19 -> profileFeatureFlags =
                    profileFeatureFlagsAdapter.fromJson(reader)
                        ?: throw unexpectedNull("featureFlags", "featureFlags", reader)
                20 -> eligibilityAddress = nullableStandardAddressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader past this object for the
        // caller, so the required-field checks below run only on a fully read object.
        reader.endObject()
        // Example: an object with every key except groupId reaches here with groupId still null,
        // and missingProperty("groupId", "groupId", reader) is thrown. If both groupId and
        // carrierId are missing, only groupId is reported, since the arguments are evaluated top
        // to bottom.
        return Profile(
            membershipId = membershipId
                ?: throw missingProperty("membershipId", "membershipId", reader),
            groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
            loggedInPersonNumber = personNumber
                ?: throw missingProperty("loggedInPersonNumber", "loggedInPersonNumber", reader),
            email = email,
            autoRefillIndicator = autoRefill
                ?: throw missingProperty("autoRefillIndicator", "autoRefill", reader),
            isRedLight = isRedLight ?: throw missingProperty("isRedLight", "redLight", reader),
            coBrandUrl = coBrandUrl,
            isDOD = isDOD ?: throw missingProperty("isDOD", "dod", reader),
            dodGroup = dodGroup,
            isActiveDuty = isActiveDuty ?: throw missingProperty(
                "isActiveDuty",
                "activeDuty",
                reader
            ),
            carrierId = carrierId ?: throw missingProperty("carrierId", "carrierId", reader),
            customerServicePhoneNumber = customerServicePhoneNumber,
            isSmartShareRebateParticipant = isSmartShareRebateParticipant
                ?: throw missingProperty(
                    "isSmartShareRebateParticipant",
                    "smartShare",
                    reader
                ),
            shouldDisplayTempIdCard = shouldDisplayTempIdCard
                ?: throw missingProperty(
                    "shouldDisplayTempIdCard",
                    "displayTempIdCard",
                    reader
                ),
            shouldDisplayTransferToMail = shouldDisplayTransferToMail
                ?: throw missingProperty(
                    "shouldDisplayTransferToMail",
                    "displayTransferToMail",
                    reader
                ),
            shouldDisplayRefillRenewal = shouldDisplayRefillRenewal
                ?: throw missingProperty(
                    "shouldDisplayRefillRenewal",
                    "displayRefillRenewal",
                    reader
                ),
            hasMultipleCoverage = hasMultipleCoverage
                ?: throw missingProperty("hasMultipleCoverage", "multipleCoverage", reader),
            membershipType = membershipType
                ?: throw missingProperty("membershipType", "membershipType", reader),
            members = members ?: throw missingProperty("members", "members", reader),
            featureFlags = profileFeatureFlags
                ?: throw missingProperty("featureFlags", "featureFlags", reader),
            eligibilityAddress = eligibilityAddress
        )
    }

    /**
     * Writes the Profile as one JSON object with all twenty-one keys in the options order. A null
     * Profile cannot be written here; the exception message points callers to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must come right before its value call; two names in a row, or a value
        // with no name, makes the writer throw.
        writer.beginObject()
        writer.name("membershipId")
        stringAdapter.toJson(writer, value_.membershipId)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("loggedInPersonNumber")
        stringAdapter.toJson(writer, value_.loggedInPersonNumber)
        writer.name("email")
        // Optional properties still get their key emitted here; whether a null value appears in
        // the output is left to the writer's settings.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("autoRefill")
        autoRefillIndicatorAdapter.toJson(
            writer,
            value_.autoRefillIndicator
        )
        writer.name("redLight")
        booleanAdapter.toJson(writer, value_.isRedLight)
        writer.name("coBrandUrl")
        nullableStringAdapter.toJson(writer, value_.coBrandUrl)
        writer.name("dod")
        booleanAdapter.toJson(writer, value_.isDOD)
        writer.name("dodGroup")
        nullableStringAdapter.toJson(writer, value_.dodGroup)
        writer.name("activeDuty")
        booleanAdapter.toJson(writer, value_.isActiveDuty)
        writer.name("carrierId")
        stringAdapter.toJson(writer, value_.carrierId)
        writer.name("customerServicePhoneNumber")
        nullableStringAdapter.toJson(writer, value_.customerServicePhoneNumber)
        writer.name("smartShare")
        booleanAdapter.toJson(writer, value_.isSmartShareRebateParticipant)
        writer.name("displayTempIdCard")
        booleanAdapter.toJson(writer, value_.shouldDisplayTempIdCard)
        writer.name("displayTransferToMail")
        booleanAdapter.toJson(writer, value_.shouldDisplayTransferToMail)
        writer.name("displayRefillRenewal")
        booleanAdapter.toJson(writer, value_.shouldDisplayRefillRenewal)
        writer.name("multipleCoverage")
        booleanAdapter.toJson(writer, value_.hasMultipleCoverage)
        writer.name("membershipType")
        membershipTypeAdapter.toJson(
            writer,
            value_.membershipType
        )
        writer.name("members")
        // The list delegate writes each Member in list order as one JSON array.
        listOfMemberAdapter.toJson(writer, value_.members)
        writer.name("featureFlags")
        profileFeatureFlagsAdapter.toJson(
            writer,
            value_.featureFlags
        )
        writer.name("eligibilityAddress")
        nullableStandardAddressAdapter.toJson(writer, value_.eligibilityAddress)
        // endObject closes the object opened above; the names written match the options table, so
        // fromJson reads each value back into the same property.
        writer.endObject()
    }
}
