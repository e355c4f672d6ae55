/*
 * Holds a customer's payment methods together with balance and past-due amounts. It moves them
 * between components as a Parcel or, through the Moshi-generated adapter, as JSON. A Parcel
 * carries no field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order.
 */
package com.fentero.core.data.local.refill

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

@JsonClass(
    generateAdapter = true
)
data class PaymentWrapper(
    val paymentMethods: PaymentMethods,
    val accountBalance: BigDecimal?,
    val pastDue30Days: BigDecimal,
    val pastDue60Days: BigDecimal,
    val pastDue90Days: BigDecimal,
    val requiredPaymentAmount: BigDecimal
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the payment methods first with their own parceling, then each amount as a
     * Serializable. A null accountBalance is written as a null Serializable and reads back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        paymentMethods.writeToParcel(dest, flags)
        dest.writeSerializable(accountBalance)
        dest.writeSerializable(pastDue30Days)
        dest.writeSerializable(pastDue60Days)
        dest.writeSerializable(pastDue90Days)
        dest.writeSerializable(requiredPaymentAmount)
    }

    companion object CREATOR : Parcelable.Creator<PaymentWrapper> {
        override fun createFromParcel(parcel: Parcel): PaymentWrapper {
            // Reads fields back in write order, taking the leading block through the CREATOR of
            // PaymentMethods.
            return PaymentWrapper(
                parcelableCreator<PaymentMethods>().createFromParcel(parcel),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal
            )
        }

        override fun newArray(size: Int): Array<PaymentWrapper?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns a new wrapper whose payment methods are replaced by the result of
 * PaymentMethods.addPayPalPaymentMethod. All amounts carry over unchanged, and the receiver is not
 * modified.
 */
fun PaymentWrapper.addPayPalPaymentMethod(): PaymentWrapper {
    return PaymentWrapper(
        paymentMethods.addPayPalPaymentMethod(),
        accountBalance,
        pastDue30Days,
        pastDue60Days,
        pastDue90Days,
        requiredPaymentAmount
    )
}
