/*
 * Carries a copay amount, a per-member kit allowance and per-person kit availability, parcelled by
 * hand so it can pass between Android components. writeToParcel and Creator must agree on field
 * order: copay, allowance, element count, then each element's own fields.
 */
package com.fentero.patient.data.remote.covidtestkits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CovidTestKitsAvailabilityDetails(
    val copayAmount: BigDecimal,
    val allowedKitsPerMember: Int,
    val availableKitDetails: List<CovidTestKitsAvailablePerMember>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(copayAmount)
        dest.writeInt(allowedKitsPerMember)
        // The count comes before the elements so the reader knows how many to read; elements are
        // written inline, without a class name.
        dest.writeInt(availableKitDetails.size)
        availableKitDetails.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<CovidTestKitsAvailabilityDetails> {
        override fun createFromParcel(parcel: Parcel): CovidTestKitsAvailabilityDetails {
            // Reads in exactly the write order; any mismatch shifts every value that follows.
            val copayAmount = parcel.readSerializable() as BigDecimal
            val allowedKitsPerMember = parcel.readInt()
            val availableKitDetailsSize = parcel.readInt()
            val availableKitDetails = ArrayList<CovidTestKitsAvailablePerMember>(availableKitDetailsSize).apply {
                for (i in 0 until availableKitDetailsSize) {
                    add(CovidTestKitsAvailablePerMember.CREATOR.createFromParcel(parcel))
                }
            }
            return CovidTestKitsAvailabilityDetails(copayAmount, allowedKitsPerMember, availableKitDetails)
        }

        override fun newArray(size: Int): Array<CovidTestKitsAvailabilityDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CovidTestKitsAvailabilityDetails> = Creator()
    }
}
