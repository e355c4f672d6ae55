/*
 * Parcelable pair of addresses, an initial one and a current one, saved and restored together.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable

import com.fentero.core.data.local.order.Address

internal data class AddressCacheData(
        val initialAddress: Address,
        val address: Address
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters here because createFromParcel reads the first Address into initialAddress
        // and the second into address, so swapping these writes would swap the fields on restore.
        initialAddress.writeToParcel(dest, flags)
        address.writeToParcel(dest, flags)
    }

    @Suppress("unused")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressCacheData> = object : Parcelable.Creator<AddressCacheData> {
            override fun createFromParcel(parcel: Parcel): AddressCacheData =
                    AddressCacheData(
                            Address.CREATOR.createFromParcel(parcel),
                            Address.CREATOR.createFromParcel(parcel)
                    )

            override fun newArray(size: Int): Array<AddressCacheData?> = arrayOfNulls(size)
        }
    }
}
