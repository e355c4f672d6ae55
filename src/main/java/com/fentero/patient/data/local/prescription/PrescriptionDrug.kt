/*
 * Holds one prescribed drug's details. Moshi reads it from JSON, where the key specialty maps to
 * isSpecialtyMedication, and it passes between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must use the same field order and encoding, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.fentero.patient.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrescriptionDrug(
    val name: String,
    val ndc: String,
    val strength: String,
    val form: String?,
    val quantity: String,
    val daysSupply: String,
    @Json(name = "specialty") val isSpecialtyMedication: Boolean = false,
    val controlledSubstance: Boolean? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! on each non-null string
     * throws if the parcel holds null there; only form may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        // A zero marker means null; otherwise the value follows as a second int.
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(ndc)
        parcel.writeString(strength)
        parcel.writeString(form)
        parcel.writeString(quantity)
        parcel.writeString(daysSupply)
        parcel.writeInt(if (isSpecialtyMedication) 1 else 0)
        // A nullable Boolean takes one int when null (0) or two ints otherwise: false writes 1,0
        // and true writes 1,1.
        if (controlledSubstance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (controlledSubstance) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrescriptionDrug> {
        override fun createFromParcel(parcel: Parcel): PrescriptionDrug {
            return PrescriptionDrug(parcel)
        }

        override fun newArray(size: Int): Array<PrescriptionDrug?> {
            return arrayOfNulls(size)
        }
    }
}
