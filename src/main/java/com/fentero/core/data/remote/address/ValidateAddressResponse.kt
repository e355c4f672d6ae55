/*
 * Carries the result of an address validation call: an optional error code, an optional message
 * and an optional suggested StandardAddress. Moshi reads it from JSON, and Android passes it
 * between components as a Parcelable. Each nullable non-string field is parceled after a 0/1
 * presence flag, and the constructor reads values back in the same order writeToParcel writes
 * them.
 */
package com.fentero.core.data.remote.address

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.address.StandardAddress
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateAddressResponse(
    val errorCode: Int?,
    val errorMessage: String?,
    val suggestedAddress: StandardAddress?
) : Parcelable {
    companion object {
        const val INVALID_ADDRESS_ONE_CODE = 3001
        const val INVALID_ADDRESS_TWO_CODE = 3002
        const val INVALID_ZIP_CODE = 3003
        const val USPS_VALIDATED_CODE = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidateAddressResponse> {
            override fun createFromParcel(parcel: Parcel) = ValidateAddressResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ValidateAddressResponse>(size)
        }
    }

    /**
     * For example, errorCode 3003 is parceled as 1 then 3003, and a leading 0 means no value
     * follows, so the field becomes null.
     */
    private constructor(parcel: Parcel) : this(
        errorCode = if (parcel.readInt() != 0) parcel.readInt() else null,
        errorMessage = parcel.readString(),
        suggestedAddress = parcel.takeIf { it.readInt() != 0 }?.run { StandardAddress.CREATOR.createFromParcel(this) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }
        parcel.writeString(errorMessage)

        if(suggestedAddress == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The address writes itself right after its flag, matching the StandardAddress.CREATOR
            // read in the constructor.
            suggestedAddress.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents() = 0
}
