/*
 * Holds a military-style address decoded from JSON, with fixed enum choices for the post office
 * type and the state, and implements Parcelable by hand so it can travel in Android parcels.
 */
package com.fentero.core.data.remote.address

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MilitaryAddressResponse(
    val postOfficeType: MilitaryPostOfficeType,
    val state: MilitaryStateType,
    val boxNumber: String,
    val mpoDesignationNumber: String,
) : Parcelable {
    enum class MilitaryPostOfficeType { APO, FPO, DPO }

    enum class MilitaryStateType { AA, AE, AP }

    override fun describeContents() = 0
    /**
     * The four strings are written in the same order createFromParcel reads them back, so
     * reordering either side scrambles the fields; enums travel as their names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postOfficeType.name)
        dest.writeString(state.name)
        dest.writeString(boxNumber)
        dest.writeString(mpoDesignationNumber)
    }

    companion object CREATOR : Parcelable.Creator<MilitaryAddressResponse> {
        /**
         * valueOf throws on a name outside the enum, and each !! throws if a string comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = MilitaryAddressResponse(
            postOfficeType = MilitaryPostOfficeType.valueOf(parcel.readString()!!),
            state = MilitaryStateType.valueOf(parcel.readString()!!),
            boxNumber = parcel.readString()!!,
            mpoDesignationNumber = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MilitaryAddressResponse?> = arrayOfNulls(size)
    }
}
