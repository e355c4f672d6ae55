/*
 * Holds one price for a days-supply option, with the supply kept as text and the price as a
 * BigDecimal. It moves between Android components as a Parcelable.
 */
package com.fentero.patient.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class OpportunityPrice(
    val daysSupply: String,
    val price: BigDecimal

) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(daysSupply)
        // The BigDecimal goes through Java serialization. CREATOR reads the string first and then
        // casts the serialized object back, which matches this order.
        parcel.writeSerializable(price)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpportunityPrice> {
            override fun createFromParcel(parcel: Parcel) =
                OpportunityPrice(
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal
                )

            override fun newArray(size: Int) = arrayOfNulls<OpportunityPrice>(size)
        }
    }
}
