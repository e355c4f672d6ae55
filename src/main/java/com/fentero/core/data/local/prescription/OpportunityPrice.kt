/*
 * Pairs a days-supply label with its price, copies both field by field from the remote response,
 * and parcels them as a string followed by the BigDecimal in serialized form.
 */
package com.fentero.core.data.local.prescription

import android.os.Parcel
import android.os.Parcelable
import com.fentero.core.data.remote.prescription.OpportunityPriceResponse
import java.math.BigDecimal

data class OpportunityPrice(
        val daysSupply: String,
        val price: BigDecimal
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpportunityPrice> = Creator()

        fun from(opportunityPriceResponse: OpportunityPriceResponse) =
                OpportunityPrice(
                        daysSupply = opportunityPriceResponse.daysSupply,
                        price = opportunityPriceResponse.price
                )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(daysSupply)
        // The BigDecimal is written through Java serialization, so the Creator reads it back with
        // readSerializable and a cast; the two reads must stay in this order.
        dest.writeSerializable(price)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OpportunityPrice> {
        override fun createFromParcel(parcel: Parcel): OpportunityPrice =
                OpportunityPrice(
                        daysSupply = parcel.readString() as String,
                        price = parcel.readSerializable() as BigDecimal
                )

        override fun newArray(size: Int): Array<OpportunityPrice?> = arrayOfNulls(size)
    }
}
