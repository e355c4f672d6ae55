/*
 * Carries one product selection for a cart, serialized to JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable; the private Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelbeToProduct(
    val personNumber: String,
    val ndc: String,
    val selectedQuantity: Int,
    val pricingType: PricingType
) : Parcelable {

    /**
     * Each non-null assertion throws if the parcel holds a null string, and valueOf throws for a
     * name that matches no PricingType constant.
     */
    private constructor(source: Parcel) : this(
        personNumber = source.readString()!!,
        ndc = source.readString()!!,
        selectedQuantity = source.readInt(),
        pricingType = PricingType.valueOf(source.readString()!!)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(personNumber)
        writeString(ndc)
        writeInt(selectedQuantity)
        writeString(pricingType.name)
    }

    class Creator : Parcelable.Creator<SelbeToProduct> {
        override fun createFromParcel(source: Parcel): SelbeToProduct =
            SelbeToProduct(source)

        override fun newArray(size: Int): Array<SelbeToProduct?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelbeToProduct> = Creator()
    }
}
