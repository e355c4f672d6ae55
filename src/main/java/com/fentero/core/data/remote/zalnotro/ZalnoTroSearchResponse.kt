package com.fentero.core.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Search result: a drug name and the drugs available for it.
 */
@JsonClass(generateAdapter = true)
data class ZalnoTroSearchResponse(
    val name: String,
    val strengths: List<ZalnoTroDrug>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match Creator.createFromParcel: name, then the list size, then
     * each drug.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(strengths.size)
        for (drug in strengths) drug.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ZalnoTroSearchResponse> {
        override fun createFromParcel(parcel: Parcel): ZalnoTroSearchResponse =
            ZalnoTroSearchResponse(
                name = parcel.readString()!!,
                strengths = parcel.readInt().let { size ->
                    ArrayList<ZalnoTroDrug>(size).apply {
                        // Each drug is read with ZalnoTroDrug.CREATOR to mirror
                        // drug.writeToParcel. The size read first also presizes the list.
                        repeat(size) { add(ZalnoTroDrug.CREATOR.createFromParcel(parcel)) }
                    }
                },
            )

        override fun newArray(size: Int): Array<ZalnoTroSearchResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZalnoTroSearchResponse> = Creator()
    }
}
