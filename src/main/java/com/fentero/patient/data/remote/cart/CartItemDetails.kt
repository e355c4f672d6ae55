/*
 * Holds one cart line read from JSON through Moshi, with two JSON keys renamed, and flattens it
 * into an Android Parcel. writeToParcel and createFromParcel must use the same field order: two
 * strings, then the price as a Serializable, then two booleans stored as ints.
 */
package com.fentero.patient.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CartItemDetails(
    val rxNumber: String,
    val pharmacyNumber: String,
    val itemPrice: BigDecimal?,
    @Json(name = "enrollInAutoRefill") val shouldEnrollInAutoRefill: Boolean,
    @Json(name = "valid") val isValid: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CartItemDetails> {
        override fun createFromParcel(source: Parcel): CartItemDetails = CartItemDetails(
            source.readString()!!,
            source.readString()!!,
            source.readSerializable() as BigDecimal?,
            source.readInt() != 0,
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<CartItemDetails?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rxNumber)
        writeString(pharmacyNumber)
        writeSerializable(itemPrice)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        writeInt((if (shouldEnrollInAutoRefill) 1 else 0))
        writeInt((if (isValid) 1 else 0))
    }
}
