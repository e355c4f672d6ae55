/*
 * Holds one prescribed drug parsed from JSON and makes it Parcelable, so it can be passed between
 * Android components. writeToParcel and Creator.createFromParcel must handle the same fields in
 * the same order with the same encodings, so a change to one needs the same change to the other.
 * The framework finds the Creator through the static CREATOR field.
 */
package com.fentero.core.data.remote.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrescriptionDrugResponse(
    val name: String,
    val ndc: String,
    val strength: String,
    val form: String?,
    val quantity: String,
    val daysSupply: String,
    val specialty: Boolean,
    val controlledSubstance: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(ndc)
            writeString(strength)
            writeString(form)
            writeString(quantity)
            writeString(daysSupply)
            writeInt(if (specialty) 1 else 0)
            // A nullable Boolean is written as a presence flag followed by the value. Null gives
            // 0; true gives 1 then 1; false gives 1 then 0.
            if (controlledSubstance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (controlledSubstance) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PrescriptionDrugResponse> {
        /**
         * The non-null asserts throw if a required string came back null. That can only happen
         * when the parcel was not written by writeToParcel above.
         */
        override fun createFromParcel(parcel: Parcel): PrescriptionDrugResponse =
            PrescriptionDrugResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.run {
                    // The presence flag is read first, and a second int is read only when the flag
                    // is non-zero, matching the write side.
                    when (readInt()) {
                        0 -> null
                        else -> readInt() != 0
                    }
                }
            )

        override fun newArray(size: Int): Array<PrescriptionDrugResponse?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptionDrugResponse> = Creator()
    }
}
