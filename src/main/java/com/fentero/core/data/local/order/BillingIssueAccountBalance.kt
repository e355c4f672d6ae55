/*
 * Holds a billing issue's amounts as BigDecimals and passes them between Android components
 * through a hand-written Parcelable implementation, with Moshi generating its JSON adapter. from
 * copies each field of the network response one to one.
 */
package com.fentero.core.data.local.order

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.order.BillingIssueAccountBalanceResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BillingIssueAccountBalance(
    val amountToPay: BigDecimal,
    val totalBalance: BigDecimal,
    val courtesyLimit: BigDecimal? = null,
    val orderAmount: BigDecimal? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each value, nulls included, is written as a Serializable; Creator must read them back in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amountToPay)
        dest.writeSerializable(totalBalance)
        dest.writeSerializable(courtesyLimit)
        dest.writeSerializable(orderAmount)
    }

    class Creator : Parcelable.Creator<BillingIssueAccountBalance> {
        override fun createFromParcel(source: Parcel): BillingIssueAccountBalance {
            // These non-null casts rely on writeToParcel having written both required amounts
            // first.
            val amountToPay = source.readSerializable() as BigDecimal
            val totalBalance = source.readSerializable() as BigDecimal
            // readSerializable returns null for a null that was written, so the optional amounts
            // survive the round trip.
            val courtesyLimit = source.readSerializable() as BigDecimal?
            val orderAmount = source.readSerializable() as BigDecimal?
            return BillingIssueAccountBalance(
                amountToPay = amountToPay,
                totalBalance = totalBalance,
                courtesyLimit = courtesyLimit,
                orderAmount = orderAmount,
            )
        }

        override fun newArray(size: Int): Array<BillingIssueAccountBalance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Parcel looks for the creator
         * of this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BillingIssueAccountBalance> = Creator()

        fun from(accountBalance: BillingIssueAccountBalanceResponse): BillingIssueAccountBalance {
            return BillingIssueAccountBalance(
                amountToPay = accountBalance.amountToPay,
                totalBalance = accountBalance.totalBalance,
                courtesyLimit = accountBalance.courtesyLimit,
                orderAmount = accountBalance.orderAmount,
            )
        }
    }
}
