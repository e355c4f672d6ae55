/*
 * Holds one savings-card record and lets Android pass it between components in a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The nested
 * Member is written and read inline, between status and drugName.
 */
package com.fentero.core.data.local.savingscards

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.profile.Member

data class DraveRio(
    val id: String,
    val status: String,
    val member: Member,
    val drugName: String,
    val rxBin: String,
    val rxPcn: String,
    val groupId: String,
    val manufacturerId: String
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<DraveRio> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Each readString()!! throws if the parcel holds null at that slot. This order
                // must match writeToParcel exactly, or every later field is read from the wrong
                // position.
                DraveRio(
                    id = readString()!!,
                    status = readString()!!,
                    member = Member.CREATOR.createFromParcel(this),
                    drugName = readString()!!,
                    rxBin = readString()!!,
                    rxPcn = readString()!!,
                    groupId = readString()!!,
                    manufacturerId = readString()!!
                )
            }

            override fun newArray(size: Int): Array<DraveRio?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status)
        // The member's fields are written inline here, and Member.CREATOR reads them back at the
        // same position in createFromParcel.
        member.writeToParcel(dest, flags)
        dest.writeString(drugName)
        dest.writeString(rxBin)
        dest.writeString(rxPcn)
        dest.writeString(groupId)
        dest.writeString(manufacturerId)
    }
}
