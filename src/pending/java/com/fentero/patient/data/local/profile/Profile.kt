/*
 * Holds profile data decoded from JSON by Moshi and flattens it to and from an Android Parcel.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two must change together. A field added, removed or moved on
 * one side but not the other shifts every later read. Nested members, feature flags and the
 * optional address use their own parcel code, called from the middle of this stream.
 */
package com.fentero.patient.data.local.profile

import android.os.Parcel
import android.os.Parcelable
import com.fentero.patient.data.remote.address.StandardAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    val membershipId: String,
    val groupId: String,
    val loggedInPersonNumber: String,
    val email: String?,
    @Json(name = "autoRefill") val autoRefillIndicator: AutoRefillIndicator,
    @Json(name = "redLight") val isRedLight: Boolean,
    val coBrandUrl: String?,
    @Json(name = "dod") val isDOD: Boolean,
    val dodGroup: String?,
    @Json(name = "activeDuty") val isActiveDuty: Boolean,
    val carrierId: String,
    val customerServicePhoneNumber: String?,
    @Json(name = "smartShare") val isSmartShareRebateParticipant: Boolean,
    @Json(name = "displayTempIdCard") val shouldDisplayTempIdCard: Boolean,
    @Json(name = "displayTransferToMail") val shouldDisplayTransferToMail: Boolean,
    @Json(name = "displayRefillRenewal") val shouldDisplayRefillRenewal: Boolean,
    @Json(name = "multipleCoverage") val hasMultipleCoverage: Boolean,
    val membershipType: MembershipType,
    val members: List<Member>,
    val featureFlags: ProfileFeatureFlags,
    val eligibilityAddress: StandardAddress?
) : Parcelable {

    /**
     * Derived from membershipType rather than stored, so the parcel never carries it; INTEGRATED
     * makes both isMailOnly and isRetailOnly false.
     */
    val isMailOnly: Boolean get() = membershipType == MembershipType.MAIL_ONLY

    val isRetailOnly: Boolean get() = membershipType == MembershipType.RETAIL_ONLY

    /**
     * Constants are parcelled by name, and reading uses valueOf, so renaming a constant makes a
     * parcel holding the old name fail to read.
     */
    enum class MembershipType { INTEGRATED, MAIL_ONLY, RETAIL_ONLY; }

    override fun describeContents(): Int = 0

    /**
     * The order of these writes is the parcel format that createFromParcel below depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(membershipId)
            writeString(groupId)
            writeString(loggedInPersonNumber)
            writeString(email)
            // The enum is stored by its name string and rebuilt with valueOf when read.
            writeString(autoRefillIndicator.name)
            // Booleans go in as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isRedLight) 1 else 0)
            writeString(coBrandUrl)
            writeInt(if (isDOD) 1 else 0)
            writeString(dodGroup)
            writeInt(if (isActiveDuty) 1 else 0)
            writeString(carrierId)
            writeString(customerServicePhoneNumber)
            writeInt(if (isSmartShareRebateParticipant) 1 else 0)
            writeInt(if (shouldDisplayTempIdCard) 1 else 0)
            writeInt(if (shouldDisplayTransferToMail) 1 else 0)
            writeInt(if (shouldDisplayRefillRenewal) 1 else 0)
            writeInt(if (hasMultipleCoverage) 1 else 0)
            writeString(membershipType.name)

            // The count comes first so the reader knows how many Member records follow; an empty
            // list writes just 0.
            writeInt(members.size)
            members.forEach { it.writeToParcel(parcel, flags) }

            // No presence flag is needed here because featureFlags is non-null.
            featureFlags.writeToParcel(parcel, flags)

            // Presence flag precedes the optional address
            if (eligibilityAddress == null) {
                // The 0 or 1 flag tells the reader whether address data follows, since nothing
                // else marks a missing address.
                writeInt(0)
            } else {
                writeInt(1)
                eligibilityAddress.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    // The !! fails with a NullPointerException if a null string is read here; the
                    // writer puts non-null values in these slots because the properties are
                    // non-null.
                    val membershipId = readString()!!
                    val groupId = readString()!!
                    val loggedInPersonNumber = readString()!!
                    // Nullable strings come back as null when null was written.
                    val email = readString()
                    val autoRefillIndicatorName = readString()!!

                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // constant.
                    val autoRefillIndicator = AutoRefillIndicator.valueOf(autoRefillIndicatorName)
                    val isRedLight = readInt() != 0
                    val coBrandUrl = readString()
                    val isDOD = readInt() != 0
                    val dodGroup = readString()
                    val isActiveDuty = readInt() != 0
                    val carrierId = readString()!!
                    val customerServicePhoneNumber = readString()
                    val isSmartShareRebateParticipant = readInt() != 0
                    val shouldDisplayTempIdCard = readInt() != 0
                    val shouldDisplayTransferToMail = readInt() != 0
                    val shouldDisplayRefillRenewal = readInt() != 0
                    val hasMultipleCoverage = readInt() != 0
                    val membershipType =
                        MembershipType.valueOf(readString()!!)

                    // With a count of 2, the loop reads two Member records before the feature
                    // flags.
                    val membersSize = readInt()
                    val members = ArrayList<Member>(membersSize)
                    for (i in 0 until membersSize) {
                        members.add(Member.CREATOR.createFromParcel(parcel))
                    }

                    val featureFlags = ProfileFeatureFlags.CREATOR.createFromParcel(parcel)

                    // Reads the flag written at the end of writeToParcel; a value of 0 leaves
                    // eligibilityAddress null without reading further.
                    val hasAddress = parcel.readInt() != 0
                    val eligibilityAddress = if (!hasAddress) {
                        null
                    } else {
                        StandardAddress.CREATOR.createFromParcel(parcel)
                    }

                    Profile(
                        membershipId,
                        groupId,
                        loggedInPersonNumber,
                        email,
                        autoRefillIndicator,
                        isRedLight,
                        coBrandUrl,
                        isDOD,
                        dodGroup,
                        isActiveDuty,
                        carrierId,
                        customerServicePhoneNumber,
                        isSmartShareRebateParticipant,
                        shouldDisplayTempIdCard,
                        shouldDisplayTransferToMail,
                        shouldDisplayRefillRenewal,
                        hasMultipleCoverage,
                        membershipType,
                        members,
                        featureFlags,
                        eligibilityAddress
                    )
                }

            // Fills a new array with nulls, which is why its element type is nullable.
            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
}
