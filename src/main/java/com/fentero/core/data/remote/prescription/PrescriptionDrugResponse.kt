/*
 * Holds one prescribed drug as parsed from JSON by a Moshi-generated adapter, and lets it travel
 * through Android Parcels. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, so the two change together. Booleans travel as ints, and the nullable
 * controlledSubstance gets a presence flag before its value.
 */
package com.fentero.core.data.remote.prescription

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
    @get:JvmName("getSpecialty")
    val specialty: Boolean,
    val controlledSubstance: Boolean?,
) : Parcelable {
    /**
     * The non-null string reads assume writeToParcel wrote non-null strings in those positions;
     * only form may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        (parcel.readInt()) != 0,
        // A leading 0 marks a null value; otherwise the flag is followed by the value itself.
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(ndc)
            writeString(strength)
            writeString(form)
            writeString(quantity)
            writeString(daysSupply)
            writeInt(if (specialty) 1 else 0)
            // Null writes one int, 0; true writes 1 then 1; false writes 1 then 0.
            controlledSubstance?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PrescriptionDrugResponse> {
        override fun createFromParcel(parcel: Parcel): PrescriptionDrugResponse {
            return PrescriptionDrugResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrescriptionDrugResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android finds the Creator through this static CREATOR field when rebuilding instances.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrescriptionDrugResponse> = Creator()
    }
}
