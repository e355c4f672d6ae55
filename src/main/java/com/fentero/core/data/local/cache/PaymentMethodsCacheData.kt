/*
 * Carries the payment methods, the optional savings cards and two selected method ids, with
 * hand-written parceling. writeToParcel emits a size-prefixed method list, then a presence flag
 * followed by a size-prefixed card list, then the two id strings. Creator must read in exactly
 * that order, since each read takes the next value in the Parcel.
 */
package com.fentero.core.data.local.cache

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.savingscards.DraveRio
import kotlinx.parcelize.parcelableCreator

data class PaymentMethodsCacheData(
    val paymentMethods: List<PaymentMethod>,
    val savingsCards: List<DraveRio>?,
    val selectedPaymentMethodId: String?,
    val tempSelectedPaymentMethodId: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many bodies follow. For example, 2 methods write 2 and
        // then two method bodies.
        dest.writeInt(paymentMethods.size)
        paymentMethods.forEach { paymentMethod -> paymentMethod.writeToParcel(dest, flags) }
        // A presence flag precedes the optional savings cards list
        if (savingsCards == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(savingsCards.size)
            savingsCards.forEach { card -> card.writeToParcel(dest, flags) }
        }
        // writeString accepts null, so an unset id comes back as null.
        dest.writeString(selectedPaymentMethodId)
        dest.writeString(tempSelectedPaymentMethodId)
    }

    class Creator : Parcelable.Creator<PaymentMethodsCacheData> {
        override fun newArray(size: Int): Array<PaymentMethodsCacheData?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PaymentMethodsCacheData {
            val paymentMethodsSize = parcel.readInt()
            val paymentMethods = ArrayList<PaymentMethod>(paymentMethodsSize)
            for (i in 0 until paymentMethodsSize) {
                // PaymentMethod is read through parcelize's parcelableCreator, while DraveRio uses
                // its CREATOR field. Each must consume exactly the bytes its writeToParcel wrote,
                // or every later read shifts.
                paymentMethods.add(parcelableCreator<PaymentMethod>().createFromParcel(parcel))
            }
            // A flag of 0 means the list was null, so no size is read. Any other flag is followed
            // by a size; for example, 1 then 3 yields three cards.
            val draveRioListSize = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            // A flag of 1 with size 0 yields an empty list, which stays distinct from null.
            val savingsCards = draveRioListSize?.let { size ->
                val sCs = ArrayList<DraveRio>(size)
                for (i in 0 until size) {
                    sCs.add(DraveRio.CREATOR.createFromParcel(parcel))
                }
                sCs
            }
            return PaymentMethodsCacheData(
                paymentMethods = paymentMethods,
                savingsCards = savingsCards,
                selectedPaymentMethodId = parcel.readString(),
                tempSelectedPaymentMethodId = parcel.readString()
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsCacheData> = Creator()
    }
}
