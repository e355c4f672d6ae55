/*
 * Holds a military mailing address and converts it to and from MilitaryAddressResponse field by
 * field, with the nested post-office and state enums each mapping one-to-one to their response
 * counterparts. The class is Parcelable and carries Moshi's JsonClass annotation, so Moshi reads
 * and writes it through MilitaryAddressJsonAdapter, and it derives two display lines from its
 * fields.
 */
package com.fentero.core.data.local.address

import android.os.Parcelable
import com.fentero.core.data.remote.address.MilitaryAddressResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MilitaryAddress(
    val postOfficeType: MilitaryPostOfficeType,
    val state: MilitaryStateType,
    val boxNumber: String,
    val mpoDesignationNumber: String,
) : Parcelable {

    val displayAddressLine1: String
        get() = boxNumber

    /**
     * Joins the two enum constant names and the designation with single spaces, so FPO, AE and
     * "123" give "FPO AE 123".
     */
    val displayAddressLine2: String
        get() = "${postOfficeType.name} ${state.name} $mpoDesignationNumber"

    /**
     * Constant names appear verbatim in displayAddressLine2 and, through Moshi's default enum
     * handling, in JSON, so renaming one changes both outputs.
     */
    enum class MilitaryPostOfficeType {
        APO,
        FPO,
        DPO;

        /**
         * The when expression covers every constant, so adding a constant on either side fails to
         * compile until this mapping and from() are both updated.
         */
        fun toMilitaryPostOfficeTypeResponse(): MilitaryAddressResponse.MilitaryPostOfficeType {
            return when (this) {
                APO -> MilitaryAddressResponse.MilitaryPostOfficeType.APO
                FPO -> MilitaryAddressResponse.MilitaryPostOfficeType.FPO
                DPO -> MilitaryAddressResponse.MilitaryPostOfficeType.DPO
            }
        }

        companion object {
            fun from(type: MilitaryAddressResponse.MilitaryPostOfficeType): MilitaryPostOfficeType {
                return when (type) {
                    MilitaryAddressResponse.MilitaryPostOfficeType.APO -> APO
                    MilitaryAddressResponse.MilitaryPostOfficeType.FPO -> FPO
                    MilitaryAddressResponse.MilitaryPostOfficeType.DPO -> DPO
                }
            }
        }
    }

    /**
     * Like the post-office type, these names are printed as-is in the second display line and map
     * one-to-one in both directions.
     */
    enum class MilitaryStateType {
        AA,
        AE,
        AP;

        fun toMilitaryStateTypeResponse(): MilitaryAddressResponse.MilitaryStateType {
            return when (this) {
                AA -> MilitaryAddressResponse.MilitaryStateType.AA
                AE -> MilitaryAddressResponse.MilitaryStateType.AE
                AP -> MilitaryAddressResponse.MilitaryStateType.AP
            }
        }

        companion object {
            fun from(type: MilitaryAddressResponse.MilitaryStateType): MilitaryStateType {
                return when (type) {
                    MilitaryAddressResponse.MilitaryStateType.AA -> AA
                    MilitaryAddressResponse.MilitaryStateType.AE -> AE
                    MilitaryAddressResponse.MilitaryStateType.AP -> AP
                }
            }
        }
    }

    /**
     * Reverses from(), so a round trip through the response keeps every field, and the strings are
     * passed through without trimming or validation.
     */
    fun toMilitaryAddressResponse(): MilitaryAddressResponse {
        return MilitaryAddressResponse(
            postOfficeType = postOfficeType.toMilitaryPostOfficeTypeResponse(),
            state = state.toMilitaryStateTypeResponse(),
            boxNumber = boxNumber,
            mpoDesignationNumber = mpoDesignationNumber,
        )
    }

    companion object {
        fun from(militaryAddressResponse: MilitaryAddressResponse): MilitaryAddress {
            return MilitaryAddress(
                postOfficeType = MilitaryPostOfficeType.from(militaryAddressResponse.postOfficeType),
                state = MilitaryStateType.from(militaryAddressResponse.state),
                boxNumber = militaryAddressResponse.boxNumber,
                mpoDesignationNumber = militaryAddressResponse.mpoDesignationNumber,
            )
        }
    }
}
