/*
 * Carries the ID-card response (a scenario, optional active and future availability, and an
 * optional member list) so Moshi can read it and it can pass through an Android Parcel. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them: first the scenario
 * name, then for each nullable part a 0/1 flag followed by its content only when the flag is 1.
 * The member list also writes its size before its elements. Any change on one side must be
 * mirrored on the other, or every later field is read from the wrong position.
 */
package com.fentero.core.data.remote.idcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigitalIdCardsResponse(
    val scenario: IdCardScenario,
    val active: SybeTroAvailabilityDetails?,
    val future: SybeTroAvailabilityDetails?,
    val members: List<SybeTroMemberDetail>?
) : Parcelable {
    /**
     * valueOf throws if the stored name matches no constant. writeToParcel always writes
     * scenario.name, so the !! holds only for parcels written by this class.
     */
    constructor(parcel: Parcel) : this(
        IdCardScenario.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else SybeTroAvailabilityDetails(
            parcel
        ),
        if (parcel.readInt() == 0) null else SybeTroAvailabilityDetails(
            parcel
        ),
        if (parcel.readInt() == 0) null else {
            // The count comes right after the presence flag. For example, two members are written
            // as 1, 2, then two member records, so this loop runs twice.
            parcel.readInt().let { size ->
                ArrayList<SybeTroMemberDetail>(size).apply {
                    repeat(size) {
                        add(SybeTroMemberDetail.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scenario.name)
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            active.writeToParcel(parcel, flags)
        }
        if (future == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            future.writeToParcel(parcel, flags)
        }
        if (members == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the elements, because the reading side uses it to know how
            // many records to create.
            parcel.writeInt(members.size)
            members.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Android looks
     * up when it recreates parcels.
     */
    companion object CREATOR : Parcelable.Creator<DigitalIdCardsResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalIdCardsResponse {
            return DigitalIdCardsResponse(parcel)
        }

        override fun newArray(size: Int): Array<DigitalIdCardsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
