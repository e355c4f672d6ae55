/*
 * Converts `Profile` objects to and from a JSON object with 28 fixed keys, using Moshi. Reading
 * walks the object once, matching each key against a prebuilt option table and handing each value
 * to a per-type adapter. Each result goes into a local nullable variable, and only after the
 * object closes are the required values checked and a `Profile` built. Writing emits every key in
 * the same order as the option table. The field adapters are resolved once in the constructor and
 * reused by both directions, so a `fromJson` or `toJson` call keeps its working state in locals.
 */
package com.fentero.core.data.local.profile

import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.remote.profile.PersonPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The `Moshi` instance is used only during construction, to look up the nested adapters; the
 * adapter keeps no reference to it afterwards.
 */
public class ProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Profile>() {
    /**
     * `selectName` returns a key's position in this list, and `fromJson` branches on that number.
     * A new key must therefore be appended here and get a matching `when` case with the same
     * index. For example, "members" is at index 17 and is handled by case 17.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("membershipId", "groupId",
            "loggedInPersonNumber", "loggedInPersonResourceId", "loggedInMember", "email",
            "autoRefillIndicator", "isRedLight", "coBrandUrl", "isDOD", "dodGroup",
            "isActiveDuty", "carrierId", "customerServicePhoneNumber",
            "isSmartShareRebateParticipant", "hasMultipleCoverage", "membershipType", "members",
            "featureFlags", "eligibilityAddress", "loggedInPersonPreferences", "isMedDUser",
            "isMedicaidUser", "isIraEligible", "clientOrgId", "coBrandCode", "medDContractId",
            "contractNumber")

    /**
     * The third argument is the field name Moshi uses when reporting lookup problems.
     * `stringAdapter` and `nullableStringAdapter` are requested the same way, so required versus
     * optional is enforced at the call sites, not by the adapters themselves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "membershipId")

    /**
     * Used for the 11 optional string fields. A JSON null or an absent key both leave the value
     * null, and neither throws.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "loggedInPersonResourceId")

    private val memberAdapter: JsonAdapter<Member> = moshi.adapter(Member::class.java, emptySet(),
            "loggedInMember")

    private val autoRefillIndicatorAdapter: JsonAdapter<AutoRefillIndicator> =
            moshi.adapter(AutoRefillIndicator::class.java, emptySet(), "autoRefillIndicator")

    /**
     * This single adapter is shared by all eight required Boolean fields, starting with
     * "isRedLight".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isRedLight")

    private val membershipTypeAdapter: JsonAdapter<Profile.MembershipType> =
            moshi.adapter(Profile.MembershipType::class.java, emptySet(), "membershipType")

    /**
     * The parameterized `List<Member>` type makes Moshi resolve an element adapter for `Member`,
     * so each list entry is parsed the same way as "loggedInMember".
     */
    private val listOfMemberAdapter: JsonAdapter<List<Member>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Member::class.java), emptySet(), "members")

    private val profileFeatureFlagsAdapter: JsonAdapter<ProfileFeatureFlags> =
            moshi.adapter(ProfileFeatureFlags::class.java, emptySet(), "featureFlags")

    /**
     * "eligibilityAddress" and "loggedInPersonPreferences" are the only optional fields with
     * object values. Their nullable adapters let a JSON null pass through without an exception.
     */
    private val nullableStandardAddressAdapter: JsonAdapter<StandardAddress?> =
            moshi.adapter(StandardAddress::class.java, emptySet(), "eligibilityAddress")

    private val nullablePersonPreferencesAdapter: JsonAdapter<PersonPreferences?> =
            moshi.adapter(PersonPreferences::class.java, emptySet(), "loggedInPersonPreferences")

    /**
     * The capacity of 29 matches the result length exactly: 21 characters for
     * "GeneratedJsonAdapter(", 7 for "Profile" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Profile").append(')')
    }

    /**
     * Throws if any of the 17 required keys is absent or null. Optional keys may be left out. Keys
     * not in the option table are ignored.
     */
    override fun fromJson(reader: JsonReader): Profile {
        // Null here means "not seen yet". Required fields are validated only after the whole
        // object has been read, so keys may arrive in any order.
        var membershipId: String? = null
        var groupId: String? = null
        var loggedInPersonNumber: String? = null
        var loggedInPersonResourceId: String? = null
        var loggedInMember: Member? = null
        var email: String? = null
        var autoRefillIndicator: AutoRefillIndicator? = null
        var isRedLight: Boolean? = null
        var coBrandUrl: String? = null
        var isDOD: Boolean? = null
        var dodGroup: String? = null
        var isActiveDuty: Boolean? = null
        var carrierId: String? = null
        var customerServicePhoneNumber: String? = null
        var isSmartShareRebateParticipant: Boolean? = null
        var hasMultipleCoverage: Boolean? = null
        var membershipType: Profile.MembershipType? = null
        var members: List<Member>? = null
        var featureFlags: ProfileFeatureFlags? = null
        var eligibilityAddress: StandardAddress? = null
        var loggedInPersonPreferences: PersonPreferences? = null
        var isMedDUser: Boolean? = null
        var isMedicaidUser: Boolean? = null
        var isIraEligible: Boolean? = null
        var clientOrgId: String? = null
        var coBrandCode: String? = null
        var medDContractId: String? = null
        var contractNumber: String? = null
        // The caller's reader must be positioned at the start of an object. `endObject` further
        // down consumes the closing brace, so the reader ends just past this object.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // case simply reassigns its variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value must be consumed,
                    // including nested objects or arrays. Otherwise the next `selectName` would
                    // read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null required value fails here through `Util.unexpectedNull`,
                // naming the key. An absent key is caught later by `Util.missingProperty`.
                0 -> membershipId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipId", "membershipId", reader)
                1 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                2 -> loggedInPersonNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedInPersonNumber", "loggedInPersonNumber", reader)
                // An optional field takes whatever the nullable adapter returns, so
                // {"loggedInPersonResourceId": null} and an omitted key produce the same result.
                3 -> loggedInPersonResourceId = nullableStringAdapter.fromJson(reader)
                4 -> loggedInMember = memberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loggedInMember", "loggedInMember", reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> autoRefillIndicator = autoRefillIndicatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoRefillIndicator", "autoRefillIndicator", reader)
                7 -> isRedLight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRedLight", "isRedLight", reader)
                8 -> coBrandUrl = nullableStringAdapter.fromJson(reader)
                9 -> isDOD = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDOD", "isDOD", reader)
                10 -> dodGroup = nullableStringAdapter.fromJson(reader)
                11 -> isActiveDuty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActiveDuty", "isActiveDuty", reader)
                12 -> carrierId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrierId", "carrierId", reader)
                13 -> customerServicePhoneNumber = nullableStringAdapter.fromJson(reader)
                14 -> isSmartShareRebateParticipant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSmartShareRebateParticipant", "isSmartShareRebateParticipant", reader)
                15 -> hasMultipleCoverage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMultipleCoverage", "hasMultipleCoverage", reader)
                16 -> membershipType = membershipTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("membershipType", "membershipType", reader)
                // The null check covers only the list itself. Whether null entries inside the
                // array are accepted is decided by the element adapter for `Member`.
                17 -> members = listOfMemberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
                18 -> featureFlags = profileFeatureFlagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featureFlags", "featureFlags", reader)
                19 -> eligibilityAddress = nullableStandardAddressAdapter.fromJson(reader)
                20 -> loggedInPersonPreferences = nullablePersonPreferencesAdapter.fromJson(reader)
                21 -> isMedDUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMedDUser", "isMedDUser", reader)
                22 -> isMedicaidUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMedicaidUser", "isMedicaidUser", reader)
                23 -> isIraEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIraEligible", "isIraEligible", reader)
                24 -> clientOrgId = nullableStringAdapter.fromJson(reader)
                25 -> coBrandCode = nullableStringAdapter.fromJson(reader)
                26 -> medDContractId = nullableStringAdapter.fromJson(reader)
                27 -> contractNumber = nullableStringAdapter.fromJson(reader)
            }
        }
        // Reached only after `hasNext` reports false, meaning every name/value pair has been
        // consumed or skipped.
        reader.endObject()
        // Each required value is checked in argument order, so the first missing one in this order
        // is the one reported. For example, if both "groupId" and "carrierId" are absent, the
        // error names "groupId".
        return Profile(
            membershipId = membershipId ?: throw Util.missingProperty("membershipId", "membershipId", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            loggedInPersonNumber = loggedInPersonNumber ?: throw Util.missingProperty("loggedInPersonNumber",
                    "loggedInPersonNumber", reader),
            loggedInPersonResourceId = loggedInPersonResourceId,
            loggedInMember = loggedInMember ?: throw Util.missingProperty("loggedInMember", "loggedInMember", reader),
            email = email,
            autoRefillIndicator = autoRefillIndicator ?: throw Util.missingProperty("autoRefillIndicator",
                    "autoRefillIndicator", reader),
            isRedLight = isRedLight ?: throw Util.missingProperty("isRedLight", "isRedLight", reader),
            coBrandUrl = coBrandUrl,
            isDOD = isDOD ?: throw Util.missingProperty("isDOD", "isDOD", reader),
            dodGroup = dodGroup,
            isActiveDuty = isActiveDuty ?: throw Util.missingProperty("isActiveDuty", "isActiveDuty", reader),
            carrierId = carrierId ?: throw Util.missingProperty("carrierId", "carrierId", reader),
            customerServicePhoneNumber = customerServicePhoneNumber,
            isSmartShareRebateParticipant = isSmartShareRebateParticipant ?: throw
                    Util.missingProperty("isSmartShareRebateParticipant", "isSmartShareRebateParticipant", reader),
            hasMultipleCoverage = hasMultipleCoverage ?: throw Util.missingProperty("hasMultipleCoverage",
                    "hasMultipleCoverage", reader),
            membershipType = membershipType ?: throw Util.missingProperty("membershipType", "membershipType", reader),
            members = members ?: throw Util.missingProperty("members", "members", reader),
            featureFlags = featureFlags ?: throw Util.missingProperty("featureFlags", "featureFlags", reader),
            eligibilityAddress = eligibilityAddress,
            loggedInPersonPreferences = loggedInPersonPreferences,
            isMedDUser = isMedDUser ?: throw Util.missingProperty("isMedDUser", "isMedDUser", reader),
            isMedicaidUser = isMedicaidUser ?: throw Util.missingProperty("isMedicaidUser", "isMedicaidUser", reader),
            isIraEligible = isIraEligible ?: throw Util.missingProperty("isIraEligible", "isIraEligible", reader),
            clientOrgId = clientOrgId,
            coBrandCode = coBrandCode,
            medDContractId = medDContractId,
            contractNumber = contractNumber
        )
    }

    /**
     * Writes all 28 keys in option-table order, whatever fields the object actually has. A round
     * trip through `fromJson` therefore keeps every field the table covers.
     */
    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            // A null top-level `Profile` is rejected rather than written as JSON null. The message
            // points callers to wrapping this adapter with `.nullSafe()` instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("membershipId")
        stringAdapter.toJson(writer, value_.membershipId)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("loggedInPersonNumber")
        stringAdapter.toJson(writer, value_.loggedInPersonNumber)
        writer.name("loggedInPersonResourceId")
        // Optional fields still get their name written first. Whether a null value and its key
        // actually appear in the output depends on the writer's `serializeNulls` setting.
        nullableStringAdapter.toJson(writer, value_.loggedInPersonResourceId)
        writer.name("loggedInMember")
        memberAdapter.toJson(writer, value_.loggedInMember)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("autoRefillIndicator")
        autoRefillIndicatorAdapter.toJson(writer, value_.autoRefillIndicator)
        writer.name("isRedLight")
        booleanAdapter.toJson(writer, value_.isRedLight)
        writer.name("coBrandUrl")
        nullableStringAdapter.toJson(writer, value_.coBrandUrl)
        writer.name("isDOD")
        booleanAdapter.toJson(writer, value_.isDOD)
        writer.name("dodGroup")
        nullableStringAdapter.toJson(writer, value_.dodGroup)
        writer.name("isActiveDuty")
        booleanAdapter.toJson(writer, value_.isActiveDuty)
        writer.name("carrierId")
        stringAdapter.toJson(writer, value_.carrierId)
        writer.name("customerServicePhoneNumber")
        nullableStringAdapter.toJson(writer, value_.customerServicePhoneNumber)
        writer.name("isSmartShareRebateParticipant")
        booleanAdapter.toJson(writer, value_.isSmartShareRebateParticipant)
        writer.name("hasMultipleCoverage")
        booleanAdapter.toJson(writer, value_.hasMultipleCoverage)
        writer.name("membershipType")
        membershipTypeAdapter.toJson(writer, value_.membershipType)
        writer.name("members")
        // The list is written through the same element adapter used when reading, so members
        // round-trip in the same form as "loggedInMember".
        listOfMemberAdapter.toJson(writer, value_.members)
        writer.name("featureFlags")
        profileFeatureFlagsAdapter.toJson(writer, value_.featureFlags)
        writer.name("eligibilityAddress")
        nullableStandardAddressAdapter.toJson(writer, value_.eligibilityAddress)
        writer.name("loggedInPersonPreferences")
        nullablePersonPreferencesAdapter.toJson(writer, value_.loggedInPersonPreferences)
        writer.name("isMedDUser")
        booleanAdapter.toJson(writer, value_.isMedDUser)
        writer.name("isMedicaidUser")
        booleanAdapter.toJson(writer, value_.isMedicaidUser)
        writer.name("isIraEligible")
        booleanAdapter.toJson(writer, value_.isIraEligible)
        writer.name("clientOrgId")
        nullableStringAdapter.toJson(writer, value_.clientOrgId)
        writer.name("coBrandCode")
        nullableStringAdapter.toJson(writer, value_.coBrandCode)
        writer.name("medDContractId")
        nullableStringAdapter.toJson(writer, value_.medDContractId)
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value_.contractNumber)
        // Closes the object opened by `beginObject`. The writer is left open so the caller can
        // keep writing into an enclosing structure.
        writer.endObject()
    }
}
