/*
 * Holds a search result, a name and its list of ZalnoTroDrug entries, that can travel as JSON or
 * inside an Android Parcel. @JsonClass asks Moshi for a generated adapter, and the CREATOR
 * companion rebuilds instances through the private Parcel constructor, which mirrors
 * writeToParcel.
 */
package com.fentero.patient.data.remote.zalnotro

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalnoTroSearchResponse(val name: String, val strengths: List<ZalnoTroDrug>) :
    Parcelable {

    /**
     * Reads in the same order writeToParcel writes: name, then list size, then each drug. Changing
     * one side without the other misaligns every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ZalnoTroDrug>(size).apply {
                repeat(size) {
                    this += ZalnoTroDrug.CREATOR.createFromParcel(parcel)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(strengths.size)
        // Each drug writes itself into the same parcel, so the read side must decode them with
        // ZalnoTroDrug.CREATOR in this sequence; an empty list writes only the size 0.
        strengths.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ZalnoTroSearchResponse> {
        override fun createFromParcel(parcel: Parcel): ZalnoTroSearchResponse {
            return ZalnoTroSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZalnoTroSearchResponse?> {
            return arrayOfNulls(size)
        }
    }

}
