/*
 * Describes one submitted prescription cart item as JSON and as a Parcelable; the JSON key valid
 * maps to isValid through the @Json name, and parcel reads must mirror the write order in
 * writeToParcel.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmittedCartItems(
    val rxNumber: String?,
    val pharmacyNumber: String?,
    val enrollInAutoRefill: Boolean,
    @field:Json(name = "valid")
    val isValid: Boolean,
    val drugName: String,
    val lineOfBusiness: LineOfBusiness,
    val pharmacyName: String?
) : Parcelable {
    /**
     * Nullable strings are read as they are, while drugName and lineOfBusiness assert non-null and
     * valueOf throws for an unknown enum name; booleans come back true for any nonzero int.
     */
    private constructor(source: Parcel) : this(
        rxNumber = source.readString(),
        pharmacyNumber = source.readString(),
        enrollInAutoRefill = source.readInt() != 0,
        isValid = source.readInt() != 0,
        drugName = source.readString()!!,
        lineOfBusiness = LineOfBusiness.valueOf(source.readString()!!),
        pharmacyName = source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rxNumber)
        writeString(pharmacyNumber)
        // Booleans go in as 1 or 0, matching the nonzero test on read.
        writeInt(if (enrollInAutoRefill) 1 else 0)
        writeInt(if (isValid) 1 else 0)
        writeString(drugName)
        writeString(lineOfBusiness.name)
        writeString(pharmacyName)
    }

    class Creator : Parcelable.Creator<SubmittedCartItems> {
        override fun createFromParcel(source: Parcel): SubmittedCartItems =
            SubmittedCartItems(source)

        override fun newArray(size: Int): Array<SubmittedCartItems?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmittedCartItems> = Creator()
    }
}
