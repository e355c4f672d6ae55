/*
 * Parcels a list of payment methods plus two optional selected ids. The list goes first as a count
 * followed by each PaymentMethod's own parcel form, then the two ids, and createFromParcel
 * rebuilds them in that order.
 */
package com.fentero.patient.data.local.cache

import android.os.Parcel
import android.os.Parcelable
import com.fentero.patient.data.local.refill.PaymentMethod

data class PaymentMethodsCacheData(
    val paymentMethods: List<PaymentMethod>,
    val selectedPaymentMethodId: String?,
    val tempSelectedPaymentMethodId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PaymentMethodsCacheData> =
            object : Parcelable.Creator<PaymentMethodsCacheData> {
                override fun createFromParcel(source: Parcel): PaymentMethodsCacheData {
                    // The count written first says how many PaymentMethod records to read before
                    // the ids. For a size of 2, two records are consumed, so PaymentMethod's
                    // writeToParcel and CREATOR must stay in step.
                    val size = source.readInt()
                    val list = ArrayList<PaymentMethod>(size)
                    for (num in 0 until size) {
                        list.add(PaymentMethod.CREATOR.createFromParcel(source))
                    }

                    // Both ids are read as nullable strings, so a null written by writeString
                    // comes back as null. The selected id comes before the temp one, matching the
                    // write order.
                    return PaymentMethodsCacheData(list, source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<PaymentMethodsCacheData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(paymentMethods.size)

        paymentMethods.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeString(selectedPaymentMethodId)
        dest.writeString(tempSelectedPaymentMethodId)
    }
}
