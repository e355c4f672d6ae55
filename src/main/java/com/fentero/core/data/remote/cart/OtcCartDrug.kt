/*
 * Holds one OtcCartDrug cart line for JSON and parcel transfer. writeToParcel and CREATOR pair up
 * purely by field order. pricingType defaults to CASH when the constructor is called without it,
 * and it is carried in parcels as its enum name.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtcCartDrug(
    val name: String,
    val ndc: String,
    val strength: String,
    val form: String,
    val quantity: Int,
    val metricSize: String?,
    val pricingType: PricingType = PricingType.CASH
    ) : Parcelable {
     override fun describeContents() = 0
     override fun writeToParcel(dest: Parcel, flags: Int) {
       with(dest) {
         writeString(name)
         writeString(ndc)
         writeString(strength)
         writeString(form)
         writeInt(quantity)
         // writeString accepts null, so metricSize is the only string read back without !!.
         writeString(metricSize)
         // The enum travels by its name. PricingType.valueOf on the reading side throws
         // IllegalArgumentException if that name is not a current constant.
         writeString(pricingType.name)
       }
     }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtcCartDrug> {
            override fun createFromParcel(parcel: Parcel): OtcCartDrug = OtcCartDrug(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                PricingType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<OtcCartDrug?> = arrayOfNulls(size)
        }
    }
}
