/*
 * Holds an optional default shipping address type and a nullable address list that defaults to
 * empty.
 */
package com.fentero.core.data.local.refill

import android.os.Parcelable
import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AddressList(
	val defaultShippingAddressType: Address.AddressType?,
	val addresses: List<Address>? = emptyList()
) : Parcelable
