/*
 * Parcelable holder for an address list, which defaults to empty, and two nullable shipping
 * address selections.
 */
package com.fentero.patient.data.local.cache

import android.os.Parcelable
import com.fentero.patient.data.local.order.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressListCacheData(
    val addressList: List<Address> = emptyList(),
    val selectedShippingAddress: Address?,
    val tempSelectedShippingAddress: Address?,
) : Parcelable
