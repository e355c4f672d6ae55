/*
 * Holds two BigDecimal amounts that Moshi reads and writes through a generated adapter and that
 * Android passes between components as a Parcelable. writeToParcel writes both values as
 * Serializable and CREATOR reads them back in the same order, so amountToPay must stay first on
 * both sides or the two amounts swap.
 */
package com.fentero.patient.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BillingIssueAccountBalance(
    val amountToPay: BigDecimal,
    val totalBalance: BigDecimal,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amountToPay)
        parcel.writeSerializable(totalBalance)
    }

    companion object CREATOR : Parcelable.Creator<BillingIssueAccountBalance> {

        override fun createFromParcel(parcel: Parcel): BillingIssueAccountBalance {
            return BillingIssueAccountBalance(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<BillingIssueAccountBalance?> {
            return arrayOfNulls(size)
        }
    }
}
