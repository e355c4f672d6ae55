/*
 * Holds a military mail address and formats it into two display lines from box number, post office
 * type, state code and designation.
 */
package com.fentero.patient.data.remote.address

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MilitaryAddress(
    val postOfficeType: MilitaryPostOfficeType,
    val state: MilitaryStateType,
    val boxNumber: String,
    val mpoDesignationNumber: String
) : Parcelable {
    val displayAddressLine1: String
        get() = boxNumber

    /**
     * Example: FPO, AP and designation 123 give "FPO AP 123".
     */
    val displayAddressLine2: String
        get() = "${postOfficeType.name} ${state.name} $mpoDesignationNumber"

    enum class MilitaryPostOfficeType {
        APO, FPO, DPO
    }

    enum class MilitaryStateType {
        AA, AE, AP
    }

}
