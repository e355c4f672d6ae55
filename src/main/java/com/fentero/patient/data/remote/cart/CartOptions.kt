/*
 * Bundles a payment wrapper, an address list and an overdue-balance flag read from JSON under
 * paymentRequiredOverdueBalance, and parcels them. Each nested object writes itself into the same
 * Parcel, so createFromParcel must read payment, then addresses, then the flag, in the same order
 * writeToParcel uses.
 */
package com.fentero.patient.data.remote.cart

import android.os.Parcel
import android.os.Parcelable
import com.fentero.patient.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentWrapper
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartOptions(
    val payment: PaymentWrapper,
    val addresses: AddressList,
    @Json(name = "paymentRequiredOverdueBalance") val hasMandatoryOverdueBalance: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CartOptions> {
        override fun createFromParcel(source: Parcel): CartOptions = CartOptions(
            PaymentWrapper.CREATOR.createFromParcel(source),
            AddressList.CREATOR.createFromParcel(source),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<CartOptions?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        payment.writeToParcel(dest, flags)
        addresses.writeToParcel(dest, flags)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        writeInt((if (hasMandatoryOverdueBalance) 1 else 0))
    }
}
