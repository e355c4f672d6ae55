/*
 * Carries an optional selected shipping method next to a required list of shipping methods, and
 * writes both to a Parcel in a fixed order that createFromParcel reads back the same way.
 */
package com.fentero.patient.data.local.cache

import android.os.Parcel
import android.os.Parcelable
import com.fentero.patient.data.local.refill.ShippingMethod
import com.fentero.patient.data.local.refill.ShippingMethodList

/**
 * The class used to hold both selected shipping method & list of multiple shipping methods
 */
data class ShippingMethodCacheData(
    val selectedShippingMethod: ShippingMethod? = null,
    val shippingMethodList: ShippingMethodList
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag, 1 when a selected method exists and 0 when it is null, tells the
        // reader whether method data follows.
        selectedShippingMethod?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The list is always written last, after the flag and any selected method, so reading must
        // follow this order.
        shippingMethodList.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingMethodCacheData> {
        override fun createFromParcel(parcel: Parcel): ShippingMethodCacheData {
            return ShippingMethodCacheData(
                parcel.readInt().let {
                    // A flag of 0 means no selected method was written, so the next bytes belong
                    // to the list.
                    if (it == 0) null else ShippingMethod.CREATOR.createFromParcel(parcel)
                },
                ShippingMethodList.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShippingMethodCacheData?> {
            return arrayOfNulls(size)
        }
    }
}
