/*
 * Holds a customer's addresses and which address type is the default for shipping, readable from
 * JSON through its generated Moshi adapter and passable between Android components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * with an int flag ahead of each nullable field.
 */
package com.fentero.patient.data.local.refill

import android.os.Parcel
import android.os.Parcelable
import com.fentero.patient.data.local.order.Address
import com.fentero.patient.data.local.order.Address.AddressType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressList(
    val defaultShippingAddressType: AddressType?,
    val addresses: List<Address>? = emptyList()
) : Parcelable {

    /**
     * A 0 flag reads as null; otherwise the next string must be a constant name of AddressType, or
     * valueOf throws. A list of two addresses appears in the parcel as 1, 2, then the two address
     * records.
     */
    private constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else AddressType.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) null else mutableListOf<Address>().apply {
            // The count written ahead of the items fixes how many Address records are pulled, so
            // each must consume exactly what Address.writeToParcel wrote, or every later read
            // shifts.
            parcel.readInt().let {
                for(i in 0 until it) {
                    add(Address.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(defaultShippingAddressType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is written by name rather than by ordinal, which is why the constructor
            // rebuilds it with valueOf.
            parcel.writeString(defaultShippingAddressType.name)
        }
        if(addresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows where the list ends; an empty
            // list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(addresses.size)
            addresses.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressList> {
        override fun createFromParcel(parcel: Parcel): AddressList {
            return AddressList(parcel)
        }

        override fun newArray(size: Int): Array<AddressList?> {
            return arrayOfNulls(size)
        }
    }
}
