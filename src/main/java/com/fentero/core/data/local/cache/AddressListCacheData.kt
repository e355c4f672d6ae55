/*
 * Parcelable snapshot of an address list plus the selected and temporarily selected shipping
 * addresses. writeToParcel writes a count, then that many addresses, then for each optional
 * address an int flag (0 for null, 1 for present) followed by the address when present.
 * createFromParcel reads back the same sequence in the same order.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable

import com.fentero.core.data.local.order.Address

data class AddressListCacheData(
        val addressList: List<Address> = emptyList(),
        val selectedShippingAddress: Address?,
        val tempSelectedShippingAddress: Address?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many Address records follow, so an empty list writes only
        // 0 here.
        dest.writeInt(addressList.size)
        addressList.forEach { address ->
            address.writeToParcel(dest, flags)
        }
        if (selectedShippingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedShippingAddress.writeToParcel(dest, flags)
        }
        if (tempSelectedShippingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tempSelectedShippingAddress.writeToParcel(dest, flags)
        }
    }

    @Suppress("unused")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddressListCacheData> = object : Parcelable.Creator<AddressListCacheData> {
            override fun createFromParcel(parcel: Parcel): AddressListCacheData {
                val addressListSize = parcel.readInt()
                val addressList = ArrayList<Address>(addressListSize)
                for (i in 0 until addressListSize) {
                    val address: Address = Address.CREATOR.createFromParcel(parcel)
                    addressList.add(address)
                }
                val selectedAddressNull = parcel.readInt()
                // Any nonzero flag counts as present. For example, two addresses with no
                // selections read back as 2, two addresses, 0, 0.
                val selectedAddress: Address? = if (selectedAddressNull == 0) null else Address.CREATOR.createFromParcel(parcel)
                val tempSelectedAddressNull = parcel.readInt()
                val tempSelectedAddress: Address? = if (tempSelectedAddressNull == 0) null else Address.CREATOR.createFromParcel(parcel)
                return AddressListCacheData(addressList, selectedAddress, tempSelectedAddress)
            }

            override fun newArray(size: Int): Array<AddressListCacheData?> = arrayOfNulls(size)
        }
    }
}
