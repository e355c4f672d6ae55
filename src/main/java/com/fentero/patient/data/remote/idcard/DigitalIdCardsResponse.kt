/*
 * Carries an ID card response that Moshi parses from JSON and that can be passed through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on one order. First comes
 * the scenario name, then each of active, future and members as a 0/1 presence flag followed by
 * its data when the flag is 1. The members data also carries a count before the items. Nested
 * values are written with their own writeToParcel and read with their own CREATOR, so any change
 * to a nested type's layout also shifts every field that follows it.
 */
package com.fentero.patient.data.remote.idcard

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class DigitalIdCardsResponse(

    val scenario: IdCardScenario,

    val active: SybeTroAvailabilityDetails?,

    val future: SybeTroAvailabilityDetails?,

    val members: List<SybeTroMemberDetail>?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by constant name, and valueOf on read throws IllegalArgumentException
        // if that name is not a constant.
        dest.writeString(scenario.name)
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            active.writeToParcel(dest, flags)
        }
        if (future == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            future.writeToParcel(dest, flags)
        }
        if (members == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the items so the reader can size its list, so two members are
            // written as 1, 2, then two member records.
            dest.writeInt(members.size)
            members.forEach { member ->
                member.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DigitalIdCardsResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalIdCardsResponse {
            return DigitalIdCardsResponse(parcel.readString().let {
                // The !! throws if the string read back is null, which writeToParcel never
                // produces for this slot.
                IdCardScenario.valueOf(it!!)
            }, if (parcel.readInt() == 0) null else SybeTroAvailabilityDetails.createFromParcel(
                parcel
            ), if (parcel.readInt() == 0) null else SybeTroAvailabilityDetails.createFromParcel(
                parcel
            ), if (parcel.readInt() == 0) null else {
                val numMembers = parcel.readInt()
                // The list is created with exactly numMembers capacity, and a count of 0 gives an
                // empty list rather than null.
                ArrayList<SybeTroMemberDetail>(numMembers).apply {
                    for (i in 0 until numMembers) {
                        add(SybeTroMemberDetail.createFromParcel(parcel))
                    }
                }
            })
        }

        override fun newArray(size: Int): Array<DigitalIdCardsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
