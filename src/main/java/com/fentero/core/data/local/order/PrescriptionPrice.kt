/*
 * Holds a drug's name, strength and member cost as a Parcelable value, copied field for field from
 * PrescriptionPriceResponse by from(). The parcel holds name, strength, then cost, and
 * createFromParcel reads them in that order. Both strings are read with !!, so a null string in
 * the parcel throws NullPointerException.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.order.PrescriptionPriceResponse
import java.math.BigDecimal

public data class PrescriptionPrice(
    public val drugName: String,
    public val drugStrength: String,
    public val memberCost: BigDecimal?,
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PrescriptionPrice> =
            object : Parcelable.Creator<PrescriptionPrice> {
                override fun createFromParcel(parcel: Parcel): PrescriptionPrice {
                    return PrescriptionPrice(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readSerializable() as BigDecimal?
                    )
                }

                override fun newArray(size: Int): Array<PrescriptionPrice?> {
                    return arrayOfNulls(size)
                }
            }

        public fun from(
            prescriptionPriceResponse: PrescriptionPriceResponse
        ): PrescriptionPrice = PrescriptionPrice(
            drugName = prescriptionPriceResponse.drugName,
            drugStrength = prescriptionPriceResponse.drugStrength,
            memberCost = prescriptionPriceResponse.memberCost,
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drugName)
        dest.writeString(drugStrength)
        // writeSerializable accepts null here, so a missing cost needs no separate presence flag.
        dest.writeSerializable(memberCost)
    }
}
