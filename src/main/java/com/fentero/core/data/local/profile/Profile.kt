/*
 * Holds one member's profile as an immutable value, built from a ProfileResponse and passed
 * between Android components as a Parcelable. The companion's from() maps the response's members,
 * picks out the logged-in member among them, and converts the enums, flags and address into their
 * local types. writeToParcel and Creator.createFromParcel are a hand-written pair that write and
 * read fields strictly by position. Their field order, presence markers and enum-name encoding
 * must change together. The Moshi annotation also lets a generated adapter turn the same fields
 * into JSON.
 */
package com.fentero.core.data.local.profile

import android.os.Parcel
import android.os.Parcelable
import app.raltetra.CrashReporter
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.remote.profile.PersonPreferences
import com.fentero.core.data.remote.profile.ProfileResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Non-null String fields are read back with !! in Creator. Nullable ones go through writeString
 * and readString, which carry null on their own.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    val membershipId: String,
    val groupId: String,
    val loggedInPersonNumber: String,
    val loggedInPersonResourceId: String?,
    val loggedInMember: Member,
    val email: String?,
    val autoRefillIndicator: AutoRefillIndicator,
    val isRedLight: Boolean,
    val coBrandUrl: String?,
    val isDOD: Boolean,
    val dodGroup: String?,
    val isActiveDuty: Boolean,
    val carrierId: String,
    val customerServicePhoneNumber: String?,
    val isSmartShareRebateParticipant: Boolean,
    val hasMultipleCoverage: Boolean,
    val membershipType: MembershipType,
    val members: List<Member>,
    val featureFlags: ProfileFeatureFlags,
    val eligibilityAddress: StandardAddress?,
    val loggedInPersonPreferences: PersonPreferences?,
    val isMedDUser: Boolean,
    val isMedicaidUser: Boolean,
    val isIraEligible: Boolean,
    val clientOrgId: String?,
    val coBrandCode: String?,
    val medDContractId: String?,
    val contractNumber: String?
) : Parcelable {

    /**
     * INTEGRATED makes both isMailOnly and isRetailOnly false.
     */
    fun isMailOnly() = membershipType == MembershipType.MAIL_ONLY

    @Suppress("unused")
    fun isRetailOnly() = membershipType == MembershipType.RETAIL_ONLY

    /**
     * A null clientOrgId never equals the constant, so this returns false when the response had no
     * org id.
     */
    fun isCenteneUser(): Boolean {
        return clientOrgId == CENTENE_ORG_ID
    }
    /**
     * Null when there is no eligibility address; otherwise whatever state value the address holds.
     */
    val addressStateCode
        get() = eligibilityAddress?.state

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Every write here has a matching read, at the same position, in Creator.createFromParcel.
     * Booleans go as 1 or 0 and come back as readInt() != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(membershipId)
        dest.writeString(groupId)
        dest.writeString(loggedInPersonNumber)
        dest.writeString(loggedInPersonResourceId)
        loggedInMember.writeToParcel(dest, flags)
        dest.writeString(email)

        // Enums are written as their constant name and rebuilt with valueOf, which throws if the
        // name matches no constant.
        dest.writeString(autoRefillIndicator.name)
        dest.writeInt(if (isRedLight) 1 else 0)
        dest.writeString(coBrandUrl)
        dest.writeInt(if (isDOD) 1 else 0)
        dest.writeString(dodGroup)
        dest.writeInt(if (isActiveDuty) 1 else 0)
        dest.writeString(carrierId)
        dest.writeString(customerServicePhoneNumber)
        dest.writeInt(if (isSmartShareRebateParticipant) 1 else 0)
        dest.writeInt(if (hasMultipleCoverage) 1 else 0)
        dest.writeString(membershipType.name)

        // The list is length-prefixed: with two members the parcel holds 2, then two Member
        // blocks, and the reader repeats that many times.
        members.run {
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, flags) }
        }
        featureFlags.writeToParcel(dest, flags)

        // Nullable parcelable objects get a presence int before their body: 0 means null and
        // nothing follows, 1 means the object's own fields follow.
        eligibilityAddress?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }

        loggedInPersonPreferences?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
        // These trailing fields come after the preferences block, so anything inserted above them
        // shifts every later read.
        dest.writeInt(if (isMedDUser) 1 else 0)
        dest.writeInt(if (isMedicaidUser) 1 else 0)
        dest.writeInt(if (isIraEligible) 1 else 0)
        dest.writeString(clientOrgId)
        dest.writeString(coBrandCode)
        dest.writeString(medDContractId)
        dest.writeString(contractNumber)
    }

    enum class MembershipType {
        INTEGRATED,
        MAIL_ONLY,
        RETAIL_ONLY;

        companion object {
            /**
             * MAIL maps to MAIL_ONLY and RETAIL to RETAIL_ONLY. The when has no else branch, so
             * any new response constant needs a branch here before this compiles.
             */
            @Suppress("CyclomaticComplexMethod")
            fun from(profileResponseMembershipType: ProfileResponse.MembershipType) =
                when (profileResponseMembershipType) {
                    ProfileResponse.MembershipType.INTEGRATED -> INTEGRATED
                    ProfileResponse.MembershipType.MAIL -> MAIL_ONLY
                    ProfileResponse.MembershipType.RETAIL -> RETAIL_ONLY
                }
        }
    }

    class Creator : Parcelable.Creator<Profile> {
        /**
         * Reads run in the exact order writeToParcel writes. A null in a required string throws
         * NullPointerException from !!, rather than building a partial Profile.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Profile(
                membershipId = readString()!!,
                groupId = readString()!!,
                loggedInPersonNumber = readString()!!,
                loggedInPersonResourceId = readString(),
                loggedInMember = Member.CREATOR.createFromParcel(this),
                email = readString(),
                autoRefillIndicator = AutoRefillIndicator.valueOf(readString()!!),
                isRedLight = readInt() != 0,
                coBrandUrl = readString(),
                isDOD = readInt() != 0,
                dodGroup = readString(),
                isActiveDuty = readInt() != 0,
                carrierId = readString()!!,
                customerServicePhoneNumber = readString(),
                isSmartShareRebateParticipant = readInt() != 0,
                hasMultipleCoverage = readInt() != 0,
                membershipType = MembershipType.valueOf(readString()!!),
                members = mutableListOf<Member>().apply {
                    // The count written by writeToParcel controls the loop. A count of 0 yields an
                    // empty list.
                    repeat(readInt()) {
                        add(Member.CREATOR.createFromParcel(parcel))
                    }
                },
                featureFlags = parcelableCreator<ProfileFeatureFlags>().createFromParcel(parcel),
                eligibilityAddress = if (readInt() == 0) null else {
                    StandardAddress.CREATOR.createFromParcel(parcel)
                },
                loggedInPersonPreferences = if (readInt() == 0) null else {
                    parcelableCreator<PersonPreferences>().createFromParcel(parcel)
                },
                isMedDUser = readInt() != 0,
                isMedicaidUser = readInt() != 0,
                isIraEligible = readInt() != 0,
                clientOrgId = readString(),
                coBrandCode = readString(),
                medDContractId = readString(),
                contractNumber = readString()
            )
        }

        /**
         * Called by the framework to size arrays of Profile, and every slot starts out null.
         */
        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Compared against clientOrgId in isCenteneUser.
         */
        private const val CENTENE_ORG_ID = "28011"

        @SuppressWarnings("LongMethod")
        fun from(
            profileResponse: ProfileResponse,
            shouldDisplaySavingsCards: Boolean
        ): Profile {

            // Only the member whose personNumber equals loggedInPersonNumber gets the response's
            // loggedInPersonPreferences. Every other member is mapped with null.
            val members = profileResponse.members.map { member ->
                Member.from(
                    member,
                    if (member.personNumber == profileResponse.loggedInPersonNumber) {
                        profileResponse.loggedInPersonPreferences
                    } else null
                )
            }

            // find returns the first match, so the logged-in member shares its instance with the
            // members list. When nothing matches, a default member is built from the person
            // number. That fallback is not added to members, and the profile is still returned.
            val loggedInMember = members.find { member ->
                member.personNumber == profileResponse.loggedInPersonNumber
            } ?: run {
                val fallbackMember = Member.default(profileResponse.loggedInPersonNumber)
                // The missing match is only reported when a CrashReporter instance exists. The
                // safe call skips reporting when it is null.
                CrashReporter.instance?.recordException(Exception("No logged in member found"))
                fallbackMember
            }

            // Fields are mostly copied straight from the response, while enums, feature flags and
            // the address go through their local from() converters. The feature flags also take
            // shouldDisplaySavingsCards.
            return Profile(
                membershipId = profileResponse.membershipId,
                groupId = profileResponse.groupId,
                loggedInPersonNumber = profileResponse.loggedInPersonNumber,
                loggedInPersonResourceId = profileResponse.loggedInPersonResourceId,
                loggedInMember = loggedInMember,
                email = profileResponse.email,
                autoRefillIndicator = AutoRefillIndicator.from(profileResponse.autoRefillIndicator),
                isRedLight = profileResponse.isRedLight,
                coBrandUrl = profileResponse.coBrandUrl,
                isDOD = profileResponse.isDOD,
                dodGroup = profileResponse.dodGroup,
                isActiveDuty = profileResponse.isActiveDuty,
                carrierId = profileResponse.carrierId,
                customerServicePhoneNumber = profileResponse.customerServicePhoneNumber,
                isSmartShareRebateParticipant = profileResponse.isSmartShareRebateParticipant,
                hasMultipleCoverage = profileResponse.hasMultipleCoverage,
                membershipType = MembershipType.from(profileResponse.membershipType),
                members = members,
                featureFlags = ProfileFeatureFlags.from(
                    profileResponse.featureFlags,
                    shouldDisplaySavingsCards
                ),
                eligibilityAddress =
                profileResponse.eligibilityAddress?.let { StandardAddress.from(it) },
                loggedInPersonPreferences = profileResponse.loggedInPersonPreferences,
                isIraEligible = profileResponse.iraEligible,
                isMedDUser = profileResponse.isMedDUser,
                isMedicaidUser = profileResponse.isMedicaidUser,
                clientOrgId = profileResponse.clientOrgId,
                coBrandCode = profileResponse.coBrandCode,
                medDContractId = profileResponse.medDContractId,
                contractNumber = profileResponse.contractNumber
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = Creator()
    }
}
