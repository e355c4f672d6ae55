/*
 * Holds drug details for a cart item. Moshi decodes it from JSON, and it is passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must use the same field
 * order. The BigDecimal amounts travel as Serializable.
 */
package com.fentero.core.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CartDrugDetailsResponse(
    val name: String,
    val ndc: String,
    val strength: String,
    val daysSupply: BigDecimal,
    val quantity: BigDecimal
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes must match the reads in createFromParcel.
        dest.writeString(name)
        dest.writeString(ndc)
        dest.writeString(strength)
        dest.writeSerializable(daysSupply)
        dest.writeSerializable(quantity)
    }

    class Creator : Parcelable.Creator<CartDrugDetailsResponse> {
        /**
         * The !! asserts and casts throw if the parcel does not hold three strings followed by two
         * BigDecimals.
         */
        override fun createFromParcel(parcel: Parcel): CartDrugDetailsResponse = CartDrugDetailsResponse(
            name = parcel.readString()!!,
            ndc = parcel.readString()!!,
            strength = parcel.readString()!!,
            daysSupply = parcel.readSerializable() as BigDecimal,
            quantity = parcel.readSerializable() as BigDecimal
        )

        override fun newArray(size: Int): Array<CartDrugDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartDrugDetailsResponse> = Creator()
    }
}
