/*
 * Holds an account's balance, its 30, 60 and 90 day past-due amounts, the required payment and an
 * overdue-payment flag. Moshi builds it from JSON, and it is passed between Android components as
 * a Parcelable. The parcel is read back by position, so writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.fentero.patient.data.remote.account

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountBalance(
    val accountBalance: BigDecimal,
    val pastDue30Days: BigDecimal,
    val pastDue60Days: BigDecimal,
    val pastDue90Days: BigDecimal,
    val requiredPaymentAmount: BigDecimal,
    val paymentRequiredOverdueBalance: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(accountBalance)
        out.writeSerializable(pastDue30Days)
        out.writeSerializable(pastDue60Days)
        out.writeSerializable(pastDue90Days)
        out.writeSerializable(requiredPaymentAmount)
        // The Boolean is stored as an Int: true is written as 1 and false as 0. On reading, any
        // non-zero value counts as true.
        out.writeInt(if (paymentRequiredOverdueBalance) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountBalance> {
        override fun createFromParcel(parcel: Parcel): AccountBalance =
            AccountBalance(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<AccountBalance?> =
            arrayOfNulls(size)
    }
}
