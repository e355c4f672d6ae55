/*
 * Holds an account's balance, its 30-, 60- and 90-day past-due amounts, the required payment and
 * an overdue-payment flag. It can be carried in Android Parcels as well as JSON. writeToParcel and
 * the Parcel constructor must use the same field order, since Parcel data has no keys.
 */
package com.fentero.core.data.remote.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AccountBalance(

    val accountBalance: BigDecimal,

    val pastDue30Days: BigDecimal,

    val pastDue60Days: BigDecimal,

    val pastDue90Days: BigDecimal,

    val requiredPaymentAmount: BigDecimal,

    val paymentRequiredOverdueBalance: Boolean

): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each BigDecimal comes back as a
     * Serializable and is cast. The boolean comes back as an int where any non-zero value means
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(accountBalance)
        parcel.writeSerializable(pastDue30Days)
        parcel.writeSerializable(pastDue60Days)
        parcel.writeSerializable(pastDue90Days)
        parcel.writeSerializable(requiredPaymentAmount)
        // Parcel has no plain boolean write used here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (paymentRequiredOverdueBalance) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through a static CREATOR field, which this companion
     * object named CREATOR provides.
     */
    companion object CREATOR : Parcelable.Creator<AccountBalance> {
        override fun createFromParcel(parcel: Parcel): AccountBalance {
            return AccountBalance(parcel)
        }

        override fun newArray(size: Int): Array<AccountBalance?> {
            return arrayOfNulls(size)
        }
    }

}
