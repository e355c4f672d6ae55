/*
 * Carries a balance payment's outcome, a required status and an optional receipt number, from JSON
 * and between Android components as a Parcelable.
 */
package com.fentero.core.data.remote.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayBalanceResponse(
    val status: PaymentStatus,
    val receiptNumber: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(status.name)
        writeString(receiptNumber)
    }

    companion object CREATOR : Parcelable.Creator<PayBalanceResponse> {
        /**
         * Fields are read in the order writeToParcel wrote them; status comes back by enum name,
         * so a null name throws.
         */
        override fun createFromParcel(parcel: Parcel) = PayBalanceResponse(
            status = PaymentStatus.valueOf(parcel.readString()!!),
            receiptNumber = parcel.readString()
        )

        override fun newArray(size: Int): Array<PayBalanceResponse?> = arrayOfNulls(size)
    }
}
