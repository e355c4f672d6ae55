/*
 * Holds an order's optional standard and military addresses, builds them from a response object,
 * and moves them through Android parcels with a hand-written writer and creator. When it is
 * parcelled, each address is written as an int flag followed by that address's own data. The
 * creator reads the two addresses in the same order, so writeToParcel and createFromParcel must
 * change together.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.remote.order.OrderDetailAddressResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OrderDetailAddress(
    val standard: StandardAddress? = null,
    val military: MilitaryAddress? = null
) : Parcelable {
    companion object {
        /**
         * Absent parts of the response stay null, and present parts are converted by each address
         * type's own from.
         */
        fun from(orderDetailAddress: OrderDetailAddressResponse) = OrderDetailAddress(
            standard = orderDetailAddress.standard?.let { StandardAddress.from(it) },
            military = orderDetailAddress.military?.let { MilitaryAddress.from(it) },
        )
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailAddress> {
            override fun createFromParcel(parcel: Parcel) = OrderDetailAddress(
                if (parcel.readInt() == 0) null else StandardAddress.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<MilitaryAddress>().createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderDetailAddress?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is 0 for null and 1 for present, so the reader knows whether address data
        // follows.
        if (standard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            standard.writeToParcel(dest, flags)
        }
        if (military == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            military.writeToParcel(dest, flags)
        }
    }
}
