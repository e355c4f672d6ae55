/*
 * Holds one cart entry's details, which Moshi reads from JSON and which pass between Android
 * components as a Parcelable; the parcel is written and read field by field in one fixed order.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OtcCartItemDetails(
    @Json(name = "personNumber") val personNumber: String,
    @Json(name = "itemPrice") val itemPrice: BigDecimal?,
    @Json(name = "valid") val isValid: Boolean,
    @Json(name = "otcCartDrug") val otcProduct: OtcCartDrug
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order here must match createFromParcel exactly, because a Parcel stores values
        // by position, not by name.
        dest.writeString(personNumber)
        dest.writeSerializable(itemPrice)
        dest.writeInt(if (isValid) 1 else 0)
        // The drug is written inline by its own writeToParcel and read back in place by
        // OtcCartDrug.CREATOR.
        otcProduct.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<OtcCartItemDetails> {
        override fun createFromParcel(parcel: Parcel): OtcCartItemDetails {
            return OtcCartItemDetails(
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0,
                OtcCartDrug.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OtcCartItemDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtcCartItemDetails> = Creator()
    }
}
