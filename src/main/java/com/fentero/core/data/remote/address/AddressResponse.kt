/*
 * Holds an address as received, parsed by a Moshi-generated adapter and passable between Android
 * components as a Parcelable. Missing temporary dates default to today and fourteen days later.
 */
package com.fentero.core.data.remote.address

import android.os.Parcelable
import com.fentero.core.data.local.address.MilitaryAddress
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

@JsonClass(generateAdapter = true)
@Parcelize
data class AddressResponse (
    val type: Address.AddressType,
    val tempAddressStartDate: LocalDate = LocalDate.now(),
    val tempAddressEndDate: LocalDate = LocalDate.now().plusDays(14L),
    val phoneNumber: String?,
    val phoneType: Address.PhoneType?,
    val standard: StandardAddress?,
    val military: MilitaryAddress?
) : Parcelable {
    /**
     * Reports a military address purely by whether the military part is present.
     */
    val isMilitary: Boolean get() = military != null
}
