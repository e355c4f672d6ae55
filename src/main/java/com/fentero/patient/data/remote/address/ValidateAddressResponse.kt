/*
 * Carries the result of an address check: an optional numeric code and message, plus an optional
 * suggested address.
 */
package com.fentero.patient.data.remote.address

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ValidateAddressResponse(
    val errorCode: Int?,
    val errorMessage: String?,
    val suggestedAddress: StandardAddress?
) : Parcelable {

    companion object {
        /**
         * These constants are values to compare with errorCode; because errorCode is nullable, a
         * missing code matches none of them.
         */
        const val USPS_VALIDATED_CODE = 1
        const val INVALID_ADDRESS_ONE_CODE = 3001
        const val INVALID_ADDRESS_TWO_CODE = 3002
        const val INVALID_ZIP_CODE = 3003
    }
}
