package com.fentero.core.data.remote.address

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Military Address item.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MilitaryAddress(
    val postOfficeType: MilitaryPostOfficeType,
    val state: MilitaryStateType,
    val boxNumber: String,
    val mpoDesignationNumber: String
) : Parcelable {

    val displayAddressLine1: String
        get() = boxNumber

    /**
     * Enum names are used verbatim. For example, FPO, AP and "96349" give "FPO AP 96349", so
     * renaming a constant changes this text.
     */
    val displayAddressLine2: String
        get() = "${postOfficeType.name} ${state.name} $mpoDesignationNumber"

    enum class MilitaryPostOfficeType {
        APO, // Army Post Office
        FPO, // Fleet Post Office
        DPO, // Diplomatic Post Office
    }

    enum class MilitaryStateType {
        AA, // Armed Forces Americas (except Canada)
        AE, // Armed Forces Europe (including Canada)
        AP, // Armed Forces Pacific
    }
}
