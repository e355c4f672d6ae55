/*
 * Holds one address record from the remote API, parcelable for passing between Android components,
 * with optional temporary dates, phone details, standard part and military part.
 */
package com.fentero.patient.data.remote.address

import android.os.Parcelable
import com.fentero.patient.data.local.order.Address
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AddressResponse(
    val type: Address.AddressType,
    val tempAddressStartDate: LocalDate?,
    val tempAddressEndDate: LocalDate?,
    val phoneNumber: String?,
    val phoneType: Address.PhoneType?,
    val standard: StandardAddress?,
    val military: MilitaryAddress?
) : Parcelable {
    /**
     * True whenever a military part exists, even if a standard part is also set.
     */
    val isMilitary: Boolean
        get() = military != null
}
