/*
 * Holds an order's shipping method, four optional amounts and an optional message. Moshi builds it
 * from JSON through its generated adapter, and Android passes it between components as a
 * Parcelable. writeToParcel and the nested Creator must handle the fields in the same order,
 * starting with the shipping method and ending with netPrice.
 */
package com.fentero.core.data.remote.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PricingResponse(
    val shippingMethod: OrderShippingMethodResponse,
    val planPays: BigDecimal?,
    val coPay: BigDecimal?,
    val evoucherDiscount: BigDecimal?,
    val evoucherMessage: String?,
    val netPrice: BigDecimal?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        shippingMethod.writeToParcel(dest, flags)
        // Each amount goes through Java serialization, so a null amount is written as null and
        // read back as null.
        dest.writeSerializable(planPays)
        dest.writeSerializable(coPay)
        dest.writeSerializable(evoucherDiscount)
        dest.writeString(evoucherMessage)
        dest.writeSerializable(netPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PricingResponse> {
        override fun createFromParcel(parcel: Parcel): PricingResponse {
            return PricingResponse(
                OrderShippingMethodResponse.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<PricingResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricingResponse> = Creator()
    }
}
