/*
 * Holds the profile feature flags read from JSON by a Moshi-generated adapter, where each JSON key
 * maps onto a differently named property, and lets the object travel through an Android Parcel.
 * writeToParcel writes the fields in constructor order, with booleans as 1 or 0 ints and the enum
 * by its name. Creator.createFromParcel reads them back in exactly that order, so adding, removing
 * or reordering a property means changing both methods together.
 */
package com.fentero.core.data.remote.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileFeatureFlagsResponse(
    @field:Json(name = "displayTempIdCard")
    val shouldDisplayTempIdCard: Boolean,
    @field:Json(name = "displayTransferToMail")
    val shouldDisplayRetailToMail: Boolean,
    @field:Json(name = "displayFindAPharmacy")
    val shouldDisplayFindAPharmacy: Boolean,
    @field:Json(name = "priceAMedication")
    val zalnoTroDisplayType: ZalnoTroDisplayType,
    @field:Json(name = "displayClaimsHistory")
    val shouldDisplayClaimsHistory: Boolean,
    @field:Json(name = "displayPharmacyCareAlerts")
    val shouldDisplayPharmacyCareAlerts: Boolean,
    @field:Json(name = "displayNewRx")
    val shouldDisplayNewRx: Boolean,
    @field:Json(name = "displayCovidTestKits")
    val shouldDisplayCovidTestKits: Boolean,
    @field:Json(name = "displayMdLive")
    val shouldDisplayMdLive: Boolean,
    @field:Json(name = "displayPrideVan")
    val shouldDisplayPrideVan: Boolean,
    @field:Json(name = "displayPushNotificationPreferences")
    val shouldDisplayPushNotificationPreferences: Boolean,
    @field:Json(name = "displayCheckCoverage")
    val shouldDisplayCheckCoverage: Boolean,
    @field:Json(name = "displayBenefitsOverview")
    val shouldDisplayBenefitsOverview: Boolean
) : Parcelable {

    /**
     * Read from the JSON key "priceAMedication"; in a Parcel it is stored by constant name, so
     * renaming a constant breaks reading parcels written under the old name.
     */
    enum class ZalnoTroDisplayType {
        ENABLED,
        NOT_ENABLED,
        BANNER_MESSAGE,
        REDIRECT_TO_CHECK_COVERAGE,
        UNKNOWN
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (shouldDisplayTempIdCard) 1 else 0)
        dest.writeInt(if (shouldDisplayRetailToMail) 1 else 0)
        dest.writeInt(if (shouldDisplayFindAPharmacy) 1 else 0)
        // Stored as the constant's name string; createFromParcel turns it back with valueOf.
        dest.writeString(zalnoTroDisplayType.name)
        dest.writeInt(if (shouldDisplayClaimsHistory) 1 else 0)
        dest.writeInt(if (shouldDisplayPharmacyCareAlerts) 1 else 0)
        dest.writeInt(if (shouldDisplayNewRx) 1 else 0)
        dest.writeInt(if (shouldDisplayCovidTestKits) 1 else 0)
        dest.writeInt(if (shouldDisplayMdLive) 1 else 0)
        dest.writeInt(if (shouldDisplayPrideVan) 1 else 0)
        dest.writeInt(if (shouldDisplayPushNotificationPreferences) 1 else 0)
        dest.writeInt(if (shouldDisplayCheckCoverage) 1 else 0)
        dest.writeInt(if (shouldDisplayBenefitsOverview) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileFeatureFlagsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileFeatureFlagsResponse> {

        override fun createFromParcel(parcel: Parcel): ProfileFeatureFlagsResponse {
            // Reads happen in writeToParcel's order, and any nonzero int becomes true. A null
            // string throws at !!, and a name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return ProfileFeatureFlagsResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ZalnoTroDisplayType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProfileFeatureFlagsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
