/*
 * Holds six on/off flags that Moshi reads from JSON under the display-prefixed keys and that
 * Android can carry between components inside a Parcel. writeToParcel and CREATOR must list the
 * fields in the same order, because the Parcel holds only unlabeled ints with no field names.
 */
package com.fentero.patient.data.local.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi looks up a class named ProfileFeatureFlagsJsonAdapter for this
 * type instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class ProfileFeatureFlags(
    @field:Json(name = "displayClaimsHistory")
    val shouldDisplayClaimsHistory: Boolean,
    @field:Json(name = "displayFindAPharmacy")
    val shouldDisplayFindAPharmacy: Boolean,
    @field:Json(name = "displayPharmacyCareAlerts")
    val shouldDisplayPharmacyCareAlerts: Boolean,
    @field:Json(name = "displayPriceAMedication")
    val shouldDisplayPriceAMedication: Boolean,
    @field:Json(name = "displayTempIdCard")
    val shouldDisplayTempIdCard: Boolean,
    @field:Json(name = "displayTransferToMail")
    val shouldDisplayRetailToMail: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each Boolean is stored as the int 1 or 0. The reader treats any nonzero int as true.
            writeInt(if (shouldDisplayClaimsHistory) 1 else 0)
            writeInt(if (shouldDisplayFindAPharmacy) 1 else 0)
            writeInt(if (shouldDisplayPharmacyCareAlerts) 1 else 0)
            writeInt(if (shouldDisplayPriceAMedication) 1 else 0)
            writeInt(if (shouldDisplayTempIdCard) 1 else 0)
            writeInt(if (shouldDisplayRetailToMail) 1 else 0)
        }
    }

    companion object {
       @JvmField
       val CREATOR = object : Parcelable.Creator<ProfileFeatureFlags> {
               // Reads the six ints in exactly the order writeToParcel wrote them. Adding,
               // removing or reordering a field means changing both places together, or values
               // land in the wrong flags.
               override fun createFromParcel(parcel: Parcel) =
                   ProfileFeatureFlags(
                       parcel.readInt() != 0,
                       parcel.readInt() != 0,
                       parcel.readInt() != 0,
                       parcel.readInt() != 0,
                       parcel.readInt() != 0,
                       parcel.readInt() != 0
                   )

               override fun newArray(size: Int) = arrayOfNulls<ProfileFeatureFlags>(size)
           }
    }
}
